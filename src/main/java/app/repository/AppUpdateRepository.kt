/*
 * Wraps the remote app-update request and exposes the local update DAO, shared as one instance per
 * process through getInstance.
 */
package app.repository

import app.api.ApiService
import app.api.getAppUpdate
import app.db.AppUpdateDao
import com.lornelin.kdramaost.data.AppDatabase
import com.lornelin.kdramaost.data.AppUpdate

class AppUpdateRepository(
    val api: ApiService,
    database: AppDatabase,
) {
    val dao: AppUpdateDao = database.getAppUpdateDao()

    /**
     * Any exception from the request becomes null, so callers cannot tell a failed fetch from a
     * missing update.
     */
    suspend fun getAppUpdateFromService(): AppUpdate? {
        return try {
            api.getAppUpdate("maintenance")
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @Volatile
        @JvmField var instance: AppUpdateRepository? = null
        /**
         * Double-checked locking means only one instance is ever built, and later arguments are
         * ignored once it exists.
         */
        fun getInstance(api: ApiService, database: AppDatabase) =
            instance ?: synchronized(this) {
                instance ?: AppUpdateRepository(api, database).also { instance = it }
            }
    }
}

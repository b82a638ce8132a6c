/*
 * Keeps the local video cache in step with the service. For each name in a fixed list, it compares
 * the service's modification record with the stored one and downloads videos only when they
 * differ. Progress is exposed as a LoadState flow, and the class also counts launches.
 */
package app.repository

import app.api.ApiService
import app.api.getDateModify
import app.api.getVideos
import app.db.LaunchCount
import app.viewmodel.LoadState
import com.lornelin.kdramaost.data.AppDatabase
import com.lornelin.kdramaost.data.DateModify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

class MainRepository(
    val api: ApiService,
    val database: AppDatabase,
) {

    /**
     * Each collection starts a fresh MainPreloadSync run that sends into this channel flow.
     */
    fun preloadSync(): Flow<LoadState> = channelFlow { MainPreloadSync(this@MainRepository).sync(this) }

    /**
     * Adds one to the single launch_count row (0 when none is stored yet), off the main thread.
     */
    suspend fun increaseLaunchCount() {
        withContext(Dispatchers.IO) {
            val dao = database.getLaunchCountDao()
            dao.insert(LaunchCount((dao.findLaunchCount()?.count ?: 0) + 1))
        }
    }

    /**
     * Returns true only when every name is current or has been refreshed; a missing record, a
     * failed download or any exception gives false.
     */
    suspend fun getPreloadFromService(): Boolean {
        try { 
            val videoList = listOf("ost")
            for (name in videoList) {
                val dateModifyService = getDateModifyFromService(name)
                val dateModifyDB = database.getDateModifyDao().findById(name)
                // Null here means the service call failed and no record is stored either, since
                // getDateModifyFromService falls back to the database.
                if (dateModifyService == null) return false
                // If the service fails, the fallback is the stored row itself, so the two match
                // and no download starts.
                if (dateModifyDB != dateModifyService) {
                    // get data from service
                    if (!getVideosFromService(name, dateModifyService)) return false
                }
            }
            return true
        } catch (e: Exception) {
            return false
        }       
    }	

    suspend fun getVideosFromService(videoName: String, dateModify: DateModify): Boolean {
        return try {
            val videos = api.getVideos(videoName)
            // Videos are written before the modification record, so if the record write fails, the
            // old record stays and the next preload downloads again.
            database.getVideoDao().insertAll(videos)
            database.getDateModifyDao().insert(dateModify)
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun getDateModifyFromService(videoName: String): DateModify? {
        return try {
            api.getDateModify(videoName)
        } catch (e: Exception) {
            database.getDateModifyDao().findById(videoName)
        }
    }

	companion object {
		@Volatile
		@JvmField var instance: MainRepository? = null
		fun getInstance(api: ApiService , database: AppDatabase) =
			instance ?: synchronized(this) {
				instance ?: MainRepository(api, database).also { instance = it }
			}
	}
}

/*
 * Emits app-update state as a flow: first Loading, then Success carrying whatever the database
 * holds after trying a refresh from the service.
 */
package app.repository

import app.viewmodel.Resource
import com.lornelin.kdramaost.data.AppUpdate
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class AppUpdateSync(
    private val appUpdateRepository: AppUpdateRepository,
) {
    fun flow(): Flow<Resource<AppUpdate?>> = channelFlow { sync(this) }

    suspend fun sync(channel: SendChannel<Resource<AppUpdate?>>) {
        channel.apply {
            send(Resource.Loading())
            val appUpdate = appUpdateRepository.getAppUpdateFromService()
            val dao = appUpdateRepository.dao
            // A null fetch leaves the stored row untouched, so with no connection Success still
            // carries the last saved update, or null if none.
            if (appUpdate != null) {
                dao.resetAppUpdate()
                dao.insert(appUpdate)
            }
            val update: AppUpdate? = dao.getAppUpdate()
            send(Resource.Success(update))
        }
    }
}

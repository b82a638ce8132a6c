/*
 * Turns the repository's preload result into a LoadState sequence: LOADING, then SUCCESS when it
 * returns true and ERROR when it returns false.
 */
package app.repository

import app.viewmodel.LoadState
import kotlinx.coroutines.channels.SendChannel

class MainPreloadSync(
    private val mainRepository: MainRepository,
) {
    suspend fun sync(channel: SendChannel<LoadState>) {
        channel.apply {
            send(LoadState.LOADING)
            val status = mainRepository.getPreloadFromService()
            if (status) {
                send(LoadState.SUCCESS)
            } else {
                send(LoadState.ERROR)
            }
        }
    }
}

package app.viewmodel2

import app.db.FcmToken
import app.repository.FcmTokenInserter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the push token and registers it with the server; the DAO calls must run off the main
 * thread, so the work moves to the IO dispatcher. A failed call (no server) leaves the token
 * uninserted, like any answer other than "success", so the next start tries again.
 */
suspend fun MainViewModel.insertFcmToken(fcmToken: FcmToken) = withContext(Dispatchers.IO) {
    try {
        // withContext returns the try's value: insert()'s result, or Unit after a caught
        // exception.
        FcmTokenInserter(mainRepository, mainRepository.database.getFcmTokenDao(), fcmToken).insert()
    } catch (e: Exception) {
    }
}

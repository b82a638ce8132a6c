package app.viewmodel2

import app.db.FcmToken
import app.repository.FcmTokenInserter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the push token and registers it with the server; the DAO calls must run off the main
 * thread, so the work moves to the IO dispatcher.
 */
suspend fun MainViewModel.insertFcmToken(fcmToken: FcmToken) = withContext(Dispatchers.IO) {
    FcmTokenInserter(mainRepository, mainRepository.database.getFcmTokenDao(), fcmToken).insert()
}

/*
 * Saves the given messaging token locally and, until it is marked inserted, subscribes to a topic
 * and posts the token to the server.
 */
package app.repository

import app.api.insertToken
import app.db.FcmToken
import app.db.FcmTokenDao
import com.google.firebase.messaging.FirebaseMessaging

class FcmTokenInserter (
	private val mainRepository: MainRepository,
	private val fcmTokenDao: FcmTokenDao,
	private val fcmToken: FcmToken
	) {
	suspend fun insert() {
		val existing = fcmTokenDao.findToken()
		// The row is rewritten only when none exists or the token changed.
		if (existing == null || existing.token != fcmToken.token) {
			fcmTokenDao.insert(fcmToken)
		}
		fcmTokenDao.findToken()?.let {
			if (!it.inserted) {			
				FirebaseMessaging.getInstance().subscribeToTopic("ALL_USER")
				val result = mainRepository.api.insertToken(it.instanceId, it.token)
				val status = result.get("status").asString
				// The inserted flag is saved only on a "success" status, so any other reply
				// retries on the next call.
				if(status.equals("success")) {
					fcmToken.inserted = true
					fcmTokenDao.insert(fcmToken)
				}
			}
		}
	}
}

package app.api

import com.google.gson.JsonObject
import com.lornelin.kdramaost.data.AppUpdate
import com.lornelin.kdramaost.data.DateModify
import com.lornelin.kdramaost.data.Video
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// ApiService is a Java interface whose endpoints take a trailing Continuation, which Retrofit runs
// as suspend calls. These extensions hand the caller's continuation to them, so Kotlin can call
// the endpoints as suspend functions.

suspend fun ApiService.getDateModify(name: String): DateModify =
    suspendCoroutineUninterceptedOrReturn { getDateModify(name, it) }

/**
 * The block either returns the endpoint's result at once or returns the suspended marker; Retrofit
 * later resumes the caller with the body or an exception.
 */
suspend fun ApiService.getAppUpdate(name: String): AppUpdate =
    suspendCoroutineUninterceptedOrReturn { getAppUpdate(name, it) }

suspend fun ApiService.insertToken(instanceId: String, token: String): JsonObject =
    suspendCoroutineUninterceptedOrReturn { insertToken(instanceId, token, it) }

/**
 * A failed request is thrown at the caller's call site.
 */
suspend fun ApiService.getVideos(name: String): List<Video> =
    suspendCoroutineUninterceptedOrReturn { getVideos(name, it) }

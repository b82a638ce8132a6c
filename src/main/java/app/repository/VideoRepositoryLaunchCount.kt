package app.repository

import app.db.LaunchCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The stored launch count, or LaunchCount(0) when no row exists yet; the collector picks the
 * dispatcher (PlayerReviewFlow reads it on IO).
 */
fun VideoRepository.getLaunchCount(): Flow<LaunchCount> =
    flow { emit(database.getLaunchCountDao().findLaunchCount() ?: LaunchCount(0)) }

package app.repository

import app.db.LaunchCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The stored launch count, or LaunchCount(0) when no row exists yet; read on the IO dispatcher.
 */
fun VideoRepository.getLaunchCount(): Flow<LaunchCount> =
    flow { emit(database.getLaunchCountDao().findLaunchCount() ?: LaunchCount(0)) }
        .flowOn(Dispatchers.IO)

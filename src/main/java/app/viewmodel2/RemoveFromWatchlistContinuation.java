/*
 * Sets one video's watchlist flag to 0 in the video table, packaged as a coroutine body. The
 * coroutine machinery calls create to get a fresh instance that carries the same view model and
 * video id, and invokeSuspend then does the write. invoke performs the same write directly,
 * without building a new instance. Both paths go through the view model's recentRepository and its
 * video DAO, so the write runs on whatever thread the coroutine is dispatched to.
 */
package app.viewmodel2;

import app.db.VideoDaoImpl;
import app.repository.VideoRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lornelin.kdramaost.viewmodels.RecentViewModel$removeFromWatchlist$1", f = "VideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveFromWatchlistContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Read on each run only to reach recentRepository; set once in the constructor.
    public final RecentViewModel viewModel;
    public final String videoId;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        RecentViewModel viewModel = this.viewModel;
        String id = videoId;
        completion.getContext();
        // Unit is never a failure result, so this call never throws here.
        kotlin.ResultKt.throwOnFailure(unit);
        VideoRepository repository = viewModel.recentRepository;
        Intrinsics.checkNotNullParameter(id, "videoId");
        VideoDaoImpl videoDao = (VideoDaoImpl) repository.database.videoDao();
        // 0 clears the flag, so the row drops out of every query that requires watchlist = 1, such
        // as getVideoFrom and the TYPE_WATCHLIST list.
        videoDao.updateWatchlist(id, 0);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before anything is written.
        kotlin.ResultKt.throwOnFailure(result);
        VideoRepository repository = viewModel.recentRepository;
        String id = videoId;
        Intrinsics.checkNotNullParameter(id, "videoId");
        VideoDaoImpl videoDao = (VideoDaoImpl) repository.database.videoDao();
        videoDao.updateWatchlist(id, 0);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Copies both fields into a new instance, so each launch runs with its own continuation
        // state.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RemoveFromWatchlistContinuation(viewModel, videoId, completion);
    }

    public RemoveFromWatchlistContinuation(RecentViewModel viewModel, String videoId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.videoId = videoId;
    }

}

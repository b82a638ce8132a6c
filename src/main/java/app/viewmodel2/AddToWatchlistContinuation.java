package app.viewmodel2;

import app.db.VideoDaoImpl;
import app.repository.VideoRepository;

import j.l_2;
import j.q.a.p;
import j.q.b.i_2;

@j.o.j.a.e_2(c = "com.lornelin.kdramaost.viewmodels.RecentViewModel$addToWatchlist$1", f = "VideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddToWatchlistContinuation extends j.o.j.a.h_2 implements p {
    public final RecentViewModel viewModel;
    public final String videoId;

    // Runs the whole body at once on create, since there is no suspension point.
    @Override
    public final Object k(Object scope, Object continuation) {
        l_2 unit = l_2.a;
        j.o.d_2 completion = (j.o.d_2) continuation;
        i_2.e(completion, "completion");
        RecentViewModel viewModel = this.viewModel;
        String id = videoId;
        completion.getContext();
        d.d.b.c.a.V0(unit);
        VideoRepository repository = viewModel.recentRepository;
        i_2.e(id, "videoId");
        VideoDaoImpl videoDao = (VideoDaoImpl) repository.database.videoDao();
        // Flag 1 puts the video on the watchlist; the watchlist query selects rows whose flag
        // equals 1.
        videoDao.updateWatchlist(id, 1);
        return unit;
    }

    @Override
    public final Object n(Object result) {
        d.d.b.c.a.V0(result);
        VideoRepository repository = viewModel.recentRepository;
        String id = videoId;
        i_2.e(id, "videoId");
        VideoDaoImpl videoDao = (VideoDaoImpl) repository.database.videoDao();
        videoDao.updateWatchlist(id, 1);
        return l_2.a;
    }

    @Override
    public final j.o.d_2<l_2> e(Object value, j.o.d_2<?> completion) {
        i_2.e(completion, "completion");
        return (j.o.d_2<l_2>) (j.o.d_2) new AddToWatchlistContinuation(viewModel, videoId, completion);
    }

    public AddToWatchlistContinuation(RecentViewModel viewModel, String videoId, j.o.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.videoId = videoId;
    }

}

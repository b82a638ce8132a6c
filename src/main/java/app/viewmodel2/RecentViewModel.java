package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.db.PopularVideosCallable;
import app.db.VideoDaoImpl;
import app.db.WatchlistVideosCallable;
import app.repository.VideoRepository;

import com.lornelin.kdramaost.data.Filter;
import com.lornelin.kdramaost.data.Video;

import g.p.a0;
import g.p.b0;
import g.p.r;
import g.p.t;
import g.p.x;

import j.q.b.i_2;

import java.util.List;

public final class RecentViewModel extends b0 {

    public final VideoRepository recentRepository;

    public final x savedStateHandle;

    /**
     * Writing the filter into the saved state is what drives the video list, since the switch map
     * observes this same key.
     */
    public final void setFilter(Filter filter) {
        i_2.e(filter, "filter");
        savedStateHandle.b("FILTER", filter);
    }

    public final LiveData<List<Video>> videos;

    public final LiveData<Boolean> currentListChanged;

    public final LiveData<List<Video>> searchResults;

    public RecentViewModel(VideoRepository recentRepository, x savedStateHandle) {
        i_2.e(recentRepository, "recentRepository");
        i_2.e(savedStateHandle, "savedStateHandle");
        this.recentRepository = recentRepository;
        this.savedStateHandle = savedStateHandle;

        // With no saved filter, the list starts on recent videos; the saved value survives process
        // death.
        t filterData = savedStateHandle.a("FILTER", true, new Filter("TYPE_RECENT", null, null, null, 14));
        // Picks the video source for the selected filter type
        g.c.a.c.a filterToVideos = new g.c.a.c.a() {
            @Override
            public Object a(Object input) {
                Filter filter = (Filter) input;
                String type = filter.type;

                // The hash codes only narrow the branch; each case still checks the exact string,
                // so a colliding type falls through to recent videos.
                switch (type.hashCode()) {
                    case -1853007448:
                        if (type.equals("SEARCH")) {
                            return RecentViewModel.this.recentRepository.searchVideos(filter.query, filter.excludedVideoId);
                        }
                        break;
                    case -836450552:
                        if (type.equals("TYPE_WATCHLIST")) {
                            String excludedVideoId = filter.excludedVideoId;
                            i_2.e(excludedVideoId, "excludedVideoId");
                            VideoDaoImpl videoDao = (VideoDaoImpl) RecentViewModel.this.recentRepository.database.videoDao();
                            // Only one id can be bound, so this excludes exactly one video, and
                            // results are capped at 500 rows.
                            g.v.o statement = g.v.o.g("SELECT * FROM video WHERE video_id NOT IN(?) AND watchlist = 1 ORDER BY published_at DESC LIMIT 500",
                                    1);
                            statement.p(1, excludedVideoId);
                            // The query is observed on the video table, so any change to that
                            // table re-emits the list.
                            return videoDao.database.e.b(new String[]{"video"}, false, new WatchlistVideosCallable(videoDao, statement));
                        }
                        break;
                    case 923914932:
                        if (type.equals("TYPE_POPULAR")) {
                            String excludedVideoId = filter.excludedVideoId;
                            i_2.e(excludedVideoId, "excludedVideoId");
                            VideoDaoImpl videoDao = (VideoDaoImpl) RecentViewModel.this.recentRepository.database.videoDao();
                            g.v.o statement = g.v.o.g("SELECT * FROM video WHERE video_id NOT IN(?) ORDER BY view_count DESC LIMIT 500",
                                    1);
                            statement.p(1, excludedVideoId);
                            return videoDao.database.e.b(new String[]{"video"}, false, new PopularVideosCallable(videoDao, statement));
                        }
                        break;
                    // This case lands in the recent-videos default below, same as any unknown
                    // type.
                    case 1324350208:
                        break;
                }

                // Every type not matched above, including an unknown one, shows recent videos.
                return RecentViewModel.this.recentRepository.getRecentVideos(filter.excludedVideoId);

            }
        };
        r<List<Video>> videoList = new r<>();
        // Each filter change swaps the source, so the previous query stops feeding the list.
        videoList.k(filterData, new a0(filterToVideos, videoList));
        videos = videoList;

        currentListChanged = savedStateHandle.a("CURRENT_LIST_CHANGED", true, Boolean.FALSE);

        // No initial value is set here, so search results stay empty until a query is saved.
        t queryData = savedStateHandle.a("QUERY", false, null);
        g.c.a.c.a queryToVideos = new g.c.a.c.a() {
            @Override
            public Object a(Object input) {
                String query = (String) input;
                // An empty exclusion id means no video is left out of the search results.
                return RecentViewModel.this.recentRepository.searchVideos(query, "");
            }
        };
        r<List<Video>> searchList = new r<>();
        searchList.k(queryData, new a0(queryToVideos, searchList));
        searchResults = searchList;
    }

}

/*
 * Serves video lists for browsing, search and the watchlist from the Room video table. The
 * selected Filter and the search query live in the SavedStateHandle, so they survive process
 * death. switchMap turns each new value into a fresh query LiveData and drops the previous one.
 * The filter type picks watchlist, popular, search or recent videos. Each Room LiveData runs its
 * query again when the video table is invalidated, for example after the watchlist continuations
 * write through recentRepository.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.db.PopularVideosCallable;
import app.db.VideoCallable;
import app.db.VideoDaoImpl;
import app.db.WatchlistVideosCallable;
import app.repository.VideoRepository;

import com.lornelin.kdramaost.data.Filter;
import com.lornelin.kdramaost.data.Video;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecentViewModel extends ViewModel {

    public final VideoRepository recentRepository;

    public final SavedStateHandle savedStateHandle;

    /**
     * Writing the FILTER entry updates filterData in the constructor, which makes the videos
     * switchMap swap in a new query.
     */
    public final void setFilter(Filter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        savedStateHandle.set("FILTER", filter);
    }

    /**
     * The stored row of this video while it is on the watchlist, else null; re-emits on every
     * change of the video table.
     */
    public final LiveData<Video> getVideoFrom(String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        VideoDaoImpl videoDao = (VideoDaoImpl) recentRepository.database.videoDao();
        // The 1 is the number of bind arguments; the single ? is bound to videoId next.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE video_id = ? AND watchlist = 1", 1);
        statement.bindString(1, videoId);
        // false means the query is not wrapped in a transaction. Room's LiveData runs the query
        // only while it has active observers.
        return videoDao.database.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new VideoCallable(videoDao, statement));
    }

    /**
     * Follows the FILTER entry, so each filter change swaps in the LiveData of the matching query.
     */
    public final LiveData<List<Video>> videos;

    /**
     * Backed by the saved-state entry CURRENT_LIST_CHANGED; it reads false until something sets
     * that key.
     */
    public final LiveData<Boolean> currentListChanged;

    /**
     * Follows the QUERY entry, which has no default. It emits nothing until a query is stored
     * under that key.
     */
    public final LiveData<List<Video>> searchResults;

    public RecentViewModel(VideoRepository recentRepository, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(recentRepository, "recentRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.recentRepository = recentRepository;
        this.savedStateHandle = savedStateHandle;

        // Defaults to a TYPE_RECENT filter with empty strings for its other fields, so videos
        // starts as the recent list before any setFilter call.
        MutableLiveData filterData = savedStateHandle.getLiveData("FILTER", new Filter("TYPE_RECENT", "", "", ""));
        // Picks the video source for the selected filter type
        androidx.arch.core.util.Function filterToVideos = new androidx.arch.core.util.Function() {
            @Override
            public Object apply(Object input) {
                Filter filter = (Filter) input;
                String type = filter.type;

                // The hashCode switch is confirmed by equals. A hash match with a different
                // string, or any type with no case, breaks out to the recent-videos fallback at
                // the end.
                switch (type.hashCode()) {
                    case -1853007448:
                        if (type.equals("SEARCH")) {
                            return RecentViewModel.this.recentRepository.searchVideos(filter.query, filter.excludedVideoId);
                        }
                        break;
                    case -836450552:
                        if (type.equals("TYPE_WATCHLIST")) {
                            String excludedVideoId = filter.excludedVideoId;
                            Intrinsics.checkNotNullParameter(excludedVideoId, "excludedVideoId");
                            VideoDaoImpl videoDao = (VideoDaoImpl) RecentViewModel.this.recentRepository.database.videoDao();
                            // excludedVideoId is the only value in NOT IN, so at most one id is
                            // left out. Rows come newest first by published_at, capped at 500.
                            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE video_id NOT IN(?) AND watchlist = 1 ORDER BY published_at DESC LIMIT 500",
                                    1);
                            statement.bindString(1, excludedVideoId);
                            return videoDao.database.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new WatchlistVideosCallable(videoDao, statement));
                        }
                        break;
                    case 923914932:
                        if (type.equals("TYPE_POPULAR")) {
                            String excludedVideoId = filter.excludedVideoId;
                            Intrinsics.checkNotNullParameter(excludedVideoId, "excludedVideoId");
                            VideoDaoImpl videoDao = (VideoDaoImpl) RecentViewModel.this.recentRepository.database.videoDao();
                            // Same single-id exclusion and 500-row cap, ordered by view_count from
                            // highest to lowest.
                            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE video_id NOT IN(?) ORDER BY view_count DESC LIMIT 500",
                                    1);
                            statement.bindString(1, excludedVideoId);
                            return videoDao.database.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new PopularVideosCallable(videoDao, statement));
                        }
                        break;
                    case 1324350208:
                        break;
                }

                // Reached by every type not handled above, including the default TYPE_RECENT
                // filter.
                return RecentViewModel.this.recentRepository.getRecentVideos(filter.excludedVideoId);

            }
        };
        videos = Transformations.switchMap(filterData, filterToVideos);

        currentListChanged = savedStateHandle.getLiveData("CURRENT_LIST_CHANGED", Boolean.FALSE);

        MutableLiveData queryData = savedStateHandle.getLiveData("QUERY");
        androidx.arch.core.util.Function queryToVideos = new androidx.arch.core.util.Function() {
            @Override
            public Object apply(Object input) {
                String query = (String) input;
                // Unlike the SEARCH filter, which passes excludedVideoId, results from the QUERY
                // entry exclude no video.
                return RecentViewModel.this.recentRepository.searchVideos(query, "");
            }
        };
        searchResults = Transformations.switchMap(queryData, queryToVideos);
    }

}

/*
 * Exposes video lists from the Room database as LiveData that re-query whenever the video table
 * changes. Each method binds its arguments into a pooled query and hands it to a callable. The
 * invalidation tracker runs that callable to produce the list. The row whose id equals
 * excludedVideoId is left out of both lists. One instance is shared through instance, which
 * VideoViewModelFactory fills.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import com.lornelin.kdramaost.data.AppDatabase;
import com.lornelin.kdramaost.data.Video;

import app.db.RecentVideosCallable;
import app.db.SearchVideosCallable;
import app.db.VideoDaoImpl;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class VideoRepository {
    public static volatile VideoRepository instance;
    public static final Companion Companion = new Companion(null);
    public final AppDatabase database;

    public VideoRepository(AppDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
    }

    public final LiveData<List<Video>> getRecentVideos(String excludedVideoId) {
        Intrinsics.checkNotNullParameter(excludedVideoId, "excludedVideoId");
        VideoDaoImpl videoDaoImpl = (VideoDaoImpl) this.database.getVideoDao();
        // NOT IN with a single placeholder excludes exactly one id, and rows come newest
        // published_at first.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE video_id NOT IN(?) ORDER BY published_at DESC", 1);
        statement.bindString(1, excludedVideoId);
        // Observing the table name "video" means any insert, update or delete there re-runs the
        // callable and pushes a new list. The false flag marks the query as not run inside a
        // transaction.
        return videoDaoImpl.database.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new RecentVideosCallable(videoDaoImpl, statement));
    }

    public final LiveData<List<Video>> searchVideos(String query, String excludedVideoId) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(excludedVideoId, "excludedVideoId");
        // An empty query lists nothing (an empty list, so earlier results are cleared) instead of
        // matching every title.
        if (query.length() <= 0) {
            return new MutableLiveData<>(Collections.<Video>emptyList());
        }
        VideoDaoImpl videoDaoImpl = (VideoDaoImpl) this.database.getVideoDao();
        // The term is wrapped in % on both sides, so it matches anywhere in the title; for
        // example, "love" matches "My Love Song". SQLite's LIKE ignores ASCII case by default, and
        // at most 300 rows come back.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE title LIKE '%' || ? || '%' AND video_id NOT IN(?) LIMIT 300", 2);
        statement.bindString(1, query);
        statement.bindString(2, excludedVideoId);
        return videoDaoImpl.database.getInvalidationTracker().createLiveData(new String[]{"video"}, false, new SearchVideosCallable(videoDaoImpl, statement));
    }

    public static final class Companion {
        public Companion(Object marker) {
        }
    }
}

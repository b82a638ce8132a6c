/*
 * Writes video rows through Room. insertAll stores a whole list in one transaction with INSERT OR
 * REPLACE, and updateWatchlist changes the watchlist column of a single video through a reused
 * update statement. Both methods assert they are off the main thread. The DateConverter field is
 * read by VideoCallable to rebuild publishedAt when video rows are queried.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lornelin.kdramaost.data.Video;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDaoImpl implements VideoDao {
  public final DateConverter __dateConverter = new DateConverter();
  
  public final RoomDatabase database;
  
  public final EntityInsertionAdapter<Video> insertionAdapter;
  
  public final SharedSQLiteStatement updateWatchlistStatement;
  
  public VideoDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Video>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `video` (`video_id`,`title`,`thumbnail`,`view_count`,`published_at`,`watchlist`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.thumbnail);
        }
        stmt.bindLong(4, value.viewCount);
        final Calendar _tmp;
        _tmp = value.publishedAt;
        // A null publishedAt throws here, so every inserted Video needs a date; the Calendar is
        // stored as epoch milliseconds.
        Intrinsics.checkNotNullParameter(_tmp, "calendar");
        stmt.bindLong(5, _tmp.getTimeInMillis());
        final int _tmp_1;
        // watchlist is written as 1 for true and 0 for false.
        _tmp_1 = value.watchlist ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // This statement sets the watchlist value of one video.
    this.updateWatchlistStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE video SET watchlist = ? WHERE video_id = ?";
      }
    };
  }

  public void insertAll(List<Video> videos) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // The whole list goes through one transaction, so an exception on any element rolls back the
      // rows already written by the same call.
      this.insertionAdapter.insert(videos);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public void updateWatchlist(String videoId, int watchlist) {
    this.database.assertNotMainThread();
    SupportSQLiteStatement _stmt = this.updateWatchlistStatement.acquire();
    // watchlist is bound exactly as given, with no clamping to 0 or 1, and readers treat any
    // non-zero value as true.
    _stmt.bindLong(1, watchlist);
    _stmt.bindString(2, videoId);
    this.database.beginTransaction();
    try {
      // The UPDATE matches on video_id, so an unknown id changes zero rows and raises no error.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateWatchlistStatement.release(_stmt);
    }
  }
}

/*
 * Maps the first row of a prepared video query into a Video when call runs, using the DAO's
 * database and date converter. Each call closes its cursor, while the query itself is released
 * only in finalize. call returns null when the query yields no rows.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lornelin.kdramaost.data.Video;

import java.util.Calendar;
import java.util.concurrent.Callable;

public class VideoCallable implements Callable {
  public final VideoDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public VideoCallable(VideoDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Unlike the DAO methods, call makes no main-thread assertion, so the caller chooses the thread.
   */
  public Object call() {
    Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      final int _tmpVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _tmpTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _tmpThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _tmpViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "view_count");
      final int _tmpPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
      final int _tmpWatchlist = CursorUtil.getColumnIndexOrThrow(_cursor, "watchlist");
      final Video _result;
      if(_cursor.moveToFirst()) {
        final String _tmpVideoId1;
        _tmpVideoId1 = _cursor.getString(_tmpVideoId);
        final String _tmpTitle1;
        _tmpTitle1 = _cursor.getString(_tmpTitle);
        final String _tmpThumbnail1;
        _tmpThumbnail1 = _cursor.getString(_tmpThumbnail);
        final long _tmpViewCount1;
        _tmpViewCount1 = _cursor.getLong(_tmpViewCount);
        final long _tmp;
        // published_at holds epoch milliseconds, and DateConverter turns it back into a Calendar,
        // reversing the getTimeInMillis that VideoDaoImpl binds on insert.
        _tmp = _cursor.getLong(_tmpPublishedAt);
        final Calendar _tmpPublishedAt1;
        _tmpPublishedAt1 = dao.__dateConverter.toCalendar(_tmp);
        final boolean _tmpWatchlist1;
        // Any non-zero watchlist value reads as true, so a 2 written through updateWatchlist comes
        // back as true.
        _tmpWatchlist1 = _cursor.getInt(_tmpWatchlist) != 0;
        _result = new Video(_tmpVideoId1,_tmpTitle1,_tmpThumbnail1,_tmpViewCount1,_tmpPublishedAt1,_tmpWatchlist1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public void finalize() {
    statement.release();
  }
}

/*
 * Stores and reads the launch count through Room. insert writes a LaunchCount with INSERT OR
 * REPLACE inside a transaction, and findLaunchCount reads at most one row back. Both methods
 * assert they are off the main thread.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LaunchCountDaoImpl implements LaunchCountDao {
  public final RoomDatabase database;
  
  public final EntityInsertionAdapter<LaunchCount> insertionAdapter;
  
  public LaunchCountDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<LaunchCount>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `launch_count` (`id`,`count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LaunchCount value) {
        // rowId is bound as the id, so writing back an object read by findLaunchCount conflicts on
        // that id and replaces the row rather than adding one.
        stmt.bindLong(1, value.rowId);
        stmt.bindLong(2, value.count);
      }
    };
  }

  @Override
  public void insert(LaunchCount value) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(value);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LaunchCount findLaunchCount() {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM launch_count LIMIT 1", 0);
    this.database.assertNotMainThread();
    Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
    try {
      final int _tmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _tmpCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final LaunchCount _result;
      // An empty table gives null, so callers must handle the case where nothing has been inserted
      // yet.
      if(_cursor.moveToFirst()) {
        _result = new LaunchCount(_cursor.getInt(_tmpCount));
        // The constructor takes only count, so rowId is set afterwards from the id column.
        _result.rowId = _cursor.getInt(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }
}

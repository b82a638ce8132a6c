/*
 * Writes and reads the fcm_token table through Room. insert binds a FcmToken into an INSERT OR
 * REPLACE inside a transaction. findToken selects from the table and builds a FcmToken from the
 * cursor's first row, or returns null when the table is empty. Both methods assert they are off
 * the main thread.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FcmTokenDaoImpl implements FcmTokenDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<FcmToken> insertionAdapter;

  public FcmTokenDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FcmToken>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fcm_token` (`id`,`token`,`instance_id`,`is_inserted`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FcmToken value) {
        // rowId goes into the id column, so an insert that conflicts on that key replaces the
        // existing row.
        stmt.bindLong(1, value.rowId);
        if (value.token == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.token);
        }
        if (value.instanceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.instanceId);
        }
        final int _tmp;
        // SQLite has no boolean type, so inserted is stored as 1 or 0, and findToken maps any
        // non-zero value back to true.
        _tmp = value.inserted ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
  }

  public void insert(FcmToken token) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(token);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public FcmToken findToken() {
    // The query has no LIMIT and no ORDER BY, so when several rows exist, which one is mapped
    // depends on the order SQLite returns them in.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM fcm_token", 0);
    this.database.assertNotMainThread();
    Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
    try {
      final int _tmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _tmpToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _tmpInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
      final int _tmpInserted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_inserted");
      final FcmToken _result;
      if(_cursor.moveToFirst()) {
        final String _tmpToken1;
        _tmpToken1 = _cursor.getString(_tmpToken);
        final String _tmpInstanceId1;
        _tmpInstanceId1 = _cursor.getString(_tmpInstanceId);
        final boolean _tmpInserted1;
        _tmpInserted1 = _cursor.getInt(_tmpInserted) != 0;
        // A stored NULL in token or instance_id makes this constructor throw, because it rejects
        // null arguments.
        _result = new FcmToken(_tmpToken1,_tmpInstanceId1,_tmpInserted1);
        // rowId is not a constructor argument, so it is copied from the id column afterwards.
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

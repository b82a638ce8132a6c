/*
 * Persists and looks up date_modify rows keyed by a string id through Room. insert writes one row
 * inside a transaction with INSERT OR REPLACE, so a key conflict overwrites the old row. findById
 * runs a parameterised query and maps the first matching row to a DateModify, or returns null when
 * no row matches. Both methods assert they are off the main thread.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lornelin.kdramaost.data.DateModify;

public final class DateModifyDaoImpl implements DateModifyDao {
  public final RoomDatabase database;
  
  public final EntityInsertionAdapter<DateModify> insertionAdapter;
  
  public DateModifyDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DateModify>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `date_modify` (`id`,`date_modified`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DateModify value) {
        // Both columns are strings, and a null field binds SQL NULL rather than failing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.dateModified == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dateModified);
        }
      }
    };
  }

  @Override
  public void insert(DateModify value) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(value);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  public DateModify findById(String id) {
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM date_modify WHERE id = ?", 1);
    // A null id binds NULL, and because id = NULL is never true in SQL, the lookup then matches
    // nothing and returns null.
    if (id == null) {
      _sql.bindNull(1);
    } else {
      _sql.bindString(1, id);
    }
    this.database.assertNotMainThread();
    Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
    try {
      final int _tmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _tmpDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final DateModify _result;
      // Only the first row is mapped, and any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId1;
        _tmpId1 = _cursor.getString(_tmpId);
        final String _tmpDateModified1;
        _tmpDateModified1 = _cursor.getString(_tmpDateModified);
        _result = new DateModify(_tmpId1,_tmpDateModified1);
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

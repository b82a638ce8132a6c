/*
 * Stores and reads the app update record through Room. The constructor prepares an insert adapter
 * and a shared delete statement on the given database, and the three DAO methods run them. Writes
 * run inside a transaction that commits only when the statement finishes without throwing. Reads
 * run a one-row query and map the columns back into an AppUpdate. All three methods assert they
 * are off the main thread, so callers must invoke them from a background thread; resetAppUpdate
 * followed by one insert leaves just that row for getAppUpdate to return.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lornelin.kdramaost.data.AppUpdate;

public final class AppUpdateDaoImpl implements AppUpdateDao {
  public final RoomDatabase database;
  
  public final EntityInsertionAdapter<AppUpdate> insertionAdapter;
  
  public final SharedSQLiteStatement deleteStatement;
  
  public AppUpdateDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    // The adapter binds the fields to the eight placeholders in column order, and INSERT OR
    // REPLACE makes a key conflict overwrite the existing row instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<AppUpdate>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_update` (`id`,`maintenance`,`maintenance_title`,`maintenance_desc`,`version_code`,`force_update`,`update_title`,`update_desc`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppUpdate value) {
        stmt.bindLong(1, value.appId);
        stmt.bindLong(2, value.maintenance);
        // Each nullable text field binds SQL NULL explicitly when the field is null, and getString
        // later reads that NULL back as null.
        if (value.maintenanceTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.maintenanceTitle);
        }
        if (value.maintenanceDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.maintenanceDesc);
        }
        stmt.bindLong(5, value.versionCode);
        stmt.bindLong(6, value.forceUpdate);
        if (value.updateTitle == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.updateTitle);
        }
        if (value.updateDesc == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.updateDesc);
        }
      }
    };
    // The DELETE has no WHERE clause, so it removes every row; the statement is compiled once and
    // reused on each acquire.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM app_update";
      }
    };
  }

  @Override
  public void resetAppUpdate() {
    this.database.assertNotMainThread();
    // The statement is acquired before the transaction and released in finally, so it is handed
    // back for reuse even when the delete throws.
    SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public void insert(AppUpdate value) {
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
  public AppUpdate getAppUpdate() {
    // LIMIT 1 returns at most one row even if several are stored.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM app_update LIMIT 1", 0);
    this.database.assertNotMainThread();
    Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
    try {
      // The column indexes are looked up before the cursor moves, so a schema missing any of these
      // columns throws even when the table is empty.
      final int _tmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _tmpMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance");
      final int _tmpMaintenanceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_title");
      final int _tmpMaintenanceDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance_desc");
      final int _tmpVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _tmpForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "force_update");
      final int _tmpUpdateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "update_title");
      final int _tmpUpdateDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "update_desc");
      final AppUpdate _result;
      if(_cursor.moveToFirst()) {
        // The constructor takes no id, so appId is copied from the id column right after
        // construction.
        _result = new AppUpdate(_cursor.getInt(_tmpMaintenance), _cursor.getString(_tmpMaintenanceTitle),
                _cursor.getString(_tmpMaintenanceDesc), _cursor.getInt(_tmpVersionCode), _cursor.getInt(_tmpForceUpdate),
                _cursor.getString(_tmpUpdateTitle), _cursor.getString(_tmpUpdateDesc));
        _result.appId = _cursor.getInt(_tmpId);
      } else {
        // An empty table yields null, which matches the nullable return on the interface.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both on the exception path
      // too.
      _cursor.close();
      _sql.release();
    }
  }
}

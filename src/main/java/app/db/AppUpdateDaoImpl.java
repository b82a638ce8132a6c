package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lornelin.kdramaost.data.AppUpdate;

/**
 * Holds the insert and delete statements for the app_update table, each bound to one database.
 */
public final class AppUpdateDaoImpl implements AppUpdateDao {
  public final RoomDatabase database;
  
  public final EntityInsertionAdapter<AppUpdate> insertionAdapter;
  
  public final SharedSQLiteStatement deleteStatement;
  
  public AppUpdateDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    // INSERT OR REPLACE means a row with an existing id overwrites the old one instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<AppUpdate>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_update` (`id`,`maintenance`,`maintenance_title`,`maintenance_desc`,`version_code`,`force_update`,`update_title`,`update_desc`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppUpdate value) {
        // Placeholders are 1-based and follow the column order in the query, so reordering columns
        // means renumbering every bind.
        stmt.bindLong(1, value.appId);
        stmt.bindLong(2, value.maintenance);
        // Null text fields are bound as SQL NULL, because binding a null string directly would
        // throw.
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
    // Clears every row in app_update, since there is no WHERE clause.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM app_update";
      }
    };
  }
}

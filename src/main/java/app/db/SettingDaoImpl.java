/*
 * Builds an insert adapter for the setting table that binds id, title, value and icon. INSERT OR
 * REPLACE makes it overwrite the existing row on a key conflict.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lornelin.kdramaost.data.Setting;

public final class SettingDaoImpl implements SettingDao {
  public final RoomDatabase database;
  
  public final EntityInsertionAdapter<Setting> insertionAdapter;
  
  public SettingDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Setting>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `setting` (`id`,`title`,`value`,`icon`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Setting value) {
        // Text fields bind SQL NULL when null, while icon is an int bound as a long and so is
        // never NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.value == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.value);
        }
        stmt.bindLong(4, value.icon);
      }
    };
  }
}

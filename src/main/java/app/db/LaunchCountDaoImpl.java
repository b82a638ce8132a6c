package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds the insert statement for launch_count.
 */
public final class LaunchCountDaoImpl implements LaunchCountDao {
  public final RoomDatabase database;
  
  public final EntityInsertionAdapter<LaunchCount> insertionAdapter;
  
  public LaunchCountDaoImpl(RoomDatabase database) {
    super();
    this.database = database;
    // Binding rowId as the key lets repeated inserts with the same rowId overwrite a single
    // counter row.
    this.insertionAdapter = new EntityInsertionAdapter<LaunchCount>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `launch_count` (`id`,`count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LaunchCount value) {
        stmt.bindLong(1, value.rowId);
        stmt.bindLong(2, value.count);
      }
    };
  }
}

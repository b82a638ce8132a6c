/*
 * Room's concrete database. createOpenHelper supplies a schema-version-1 delegate that creates,
 * drops and validates the six tables and records the open handle, then wraps it in a helper from
 * the configured factory. createInvalidationTracker lists the same six tables so change observers
 * can follow them, and clearAllTables empties them in one transaction. The six DAO getters each
 * build their implementation on first use, using this instance's monitor as a shared lock. The
 * tables and identity hash written in createAllTables must agree with onValidateSchema and with
 * the hash passed to RoomOpenHelper for an existing file to open.
 */
package com.lornelin.kdramaost.data;

import android.content.Context;

import app.db.AppUpdateDao;
import app.db.AppUpdateDaoImpl;
import app.db.DateModifyDao;
import app.db.DateModifyDaoImpl;
import app.db.FcmTokenDao;
import app.db.FcmTokenDaoImpl;
import app.db.LaunchCountDao;
import app.db.LaunchCountDaoImpl;
import app.db.SettingDao;
import app.db.SettingDaoImpl;
import app.db.VideoDao;
import app.db.VideoDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Each DAO field is created lazily and at most once per database.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked null check in getVideoDao sees a DAO only after its constructor has
   * finished; the same holds for the five fields below.
   */
  public volatile VideoDao videoDao;

  public volatile DateModifyDao dateModifyDao;

  public volatile AppUpdateDao appUpdateDao;

  public volatile FcmTokenDao fcmTokenDao;

  public volatile LaunchCountDao launchCountDao;

  public volatile SettingDao settingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is the schema version Room compares with the file's stored version to choose
    // between creating, migrating, or the destructive fallback.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types, NOT NULL flags and primary keys here must match the TableInfo built in
        // onValidateSchema, or an opened file reports a mismatch for that table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`video_id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `view_count` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, `watchlist` INTEGER NOT NULL, PRIMARY KEY(`video_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `date_modify` (`id` TEXT NOT NULL, `date_modified` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_update` (`id` INTEGER NOT NULL, `maintenance` INTEGER NOT NULL, `maintenance_title` TEXT NOT NULL, `maintenance_desc` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `force_update` INTEGER NOT NULL, `update_title` TEXT NOT NULL, `update_desc` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fcm_token` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, `instance_id` TEXT NOT NULL, `is_inserted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `launch_count` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setting` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `value` TEXT NOT NULL, `icon` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row whose identity hash must equal the first hash given to
        // RoomOpenHelper. Room checks it on open to detect a file whose schema was built from
        // different entities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58dee7e46093eb834df1023fcaa818f7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the six entity tables are dropped, not room_master_table. Room calls this before
        // createAllTables when it rebuilds the schema, as with the destructive fallback set in
        // AppDatabase.
        _db.execSQL("DROP TABLE IF EXISTS `video`");
        _db.execSQL("DROP TABLE IF EXISTS `date_modify`");
        _db.execSQL("DROP TABLE IF EXISTS `app_update`");
        _db.execSQL("DROP TABLE IF EXISTS `fcm_token`");
        _db.execSQL("DROP TABLE IF EXISTS `launch_count`");
        _db.execSQL("DROP TABLE IF EXISTS `setting`");
        // The guard lets the loop run only when a callback list was supplied.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // Each registered callback is only checked for null here.
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // Each registered callback is only checked for null here.
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      // The open handle is stored and passed to internalInitInvalidationTracker(_db) before the callbacks run, so callbacks see
      // a database that is already set up.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before onValidateSchema() validation. No step between open and validation alters tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block builds the expected TableInfo for one table and compares it with the table
        // read from the open file. The first table that differs ends validation with its Expected
        // and Found text, so later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(6);
        // The first five arguments are name, SQL type, NOT NULL, primary-key position and default
        // value. Position 1 marks video_id as the single key column, and 0 marks the rest.
        _columnsVideo.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 1, null, 1));
        _columnsVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsVideo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsVideo.put("view_count", new TableInfo.Column("view_count", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("published_at", new TableInfo.Column("published_at", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("watchlist", new TableInfo.Column("watchlist", "INTEGER", true, 0, null, 1));
        // Empty foreign-key and index sets mean the file must have none on this table for equals
        // to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        // TableInfo.read takes the live table's shape from the open file, so a missing or altered
        // table makes equals fail.
        final TableInfo _existingVideo = TableInfo.read(_db, "video");
        if (! _infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "video(com.lornelin.kdramaost.data.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // Same check for date_modify, which has a TEXT primary key id and a TEXT date_modified.
        final HashMap<String, TableInfo.Column> _columnsDateModify = new HashMap<String, TableInfo.Column>(2);
        _columnsDateModify.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDateModify.put("date_modified", new TableInfo.Column("date_modified", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDateModify = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDateModify = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDateModify = new TableInfo("date_modify", _columnsDateModify, _foreignKeysDateModify, _indicesDateModify);
        final TableInfo _existingDateModify = TableInfo.read(_db, "date_modify");
        if (! _infoDateModify.equals(_existingDateModify)) {
          return new RoomOpenHelper.ValidationResult(false, "date_modify(com.lornelin.kdramaost.data.DateModify).\n"
                  + " Expected:\n" + _infoDateModify + "\n"
                  + " Found:\n" + _existingDateModify);
        }
        final HashMap<String, TableInfo.Column> _columnsAppUpdate = new HashMap<String, TableInfo.Column>(8);
        _columnsAppUpdate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppUpdate.put("maintenance", new TableInfo.Column("maintenance", "INTEGER", true, 0, null, 1));
        _columnsAppUpdate.put("maintenance_title", new TableInfo.Column("maintenance_title", "TEXT", true, 0, null, 1));
        _columnsAppUpdate.put("maintenance_desc", new TableInfo.Column("maintenance_desc", "TEXT", true, 0, null, 1));
        _columnsAppUpdate.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, 1));
        _columnsAppUpdate.put("force_update", new TableInfo.Column("force_update", "INTEGER", true, 0, null, 1));
        _columnsAppUpdate.put("update_title", new TableInfo.Column("update_title", "TEXT", true, 0, null, 1));
        _columnsAppUpdate.put("update_desc", new TableInfo.Column("update_desc", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUpdate = new TableInfo("app_update", _columnsAppUpdate, _foreignKeysAppUpdate, _indicesAppUpdate);
        final TableInfo _existingAppUpdate = TableInfo.read(_db, "app_update");
        // A column change to app_update has to be made here and in createAllTables together, or
        // validation reports this table after the earlier ones pass.
        if (! _infoAppUpdate.equals(_existingAppUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "app_update(com.lornelin.kdramaost.data.AppUpdate).\n"
                  + " Expected:\n" + _infoAppUpdate + "\n"
                  + " Found:\n" + _existingAppUpdate);
        }
        final HashMap<String, TableInfo.Column> _columnsFcmToken = new HashMap<String, TableInfo.Column>(4);
        _columnsFcmToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFcmToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsFcmToken.put("instance_id", new TableInfo.Column("instance_id", "TEXT", true, 0, null, 1));
        _columnsFcmToken.put("is_inserted", new TableInfo.Column("is_inserted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFcmToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFcmToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFcmToken = new TableInfo("fcm_token", _columnsFcmToken, _foreignKeysFcmToken, _indicesFcmToken);
        final TableInfo _existingFcmToken = TableInfo.read(_db, "fcm_token");
        if (! _infoFcmToken.equals(_existingFcmToken)) {
          return new RoomOpenHelper.ValidationResult(false, "fcm_token(com.lornelin.kdramaost.data.FcmToken).\n"
                  + " Expected:\n" + _infoFcmToken + "\n"
                  + " Found:\n" + _existingFcmToken);
        }
        final HashMap<String, TableInfo.Column> _columnsLaunchCount = new HashMap<String, TableInfo.Column>(2);
        _columnsLaunchCount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLaunchCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLaunchCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLaunchCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLaunchCount = new TableInfo("launch_count", _columnsLaunchCount, _foreignKeysLaunchCount, _indicesLaunchCount);
        final TableInfo _existingLaunchCount = TableInfo.read(_db, "launch_count");
        if (! _infoLaunchCount.equals(_existingLaunchCount)) {
          return new RoomOpenHelper.ValidationResult(false, "launch_count(com.lornelin.kdramaost.data.LaunchCount).\n"
                  + " Expected:\n" + _infoLaunchCount + "\n"
                  + " Found:\n" + _existingLaunchCount);
        }
        // setting is checked last. Its id is TEXT, unlike the INTEGER ids of app_update, fcm_token
        // and launch_count.
        final HashMap<String, TableInfo.Column> _columnsSetting = new HashMap<String, TableInfo.Column>(4);
        _columnsSetting.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSetting.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSetting.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsSetting.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetting = new TableInfo("setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
        final TableInfo _existingSetting = TableInfo.read(_db, "setting");
        if (! _infoSetting.equals(_existingSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "setting(com.lornelin.kdramaost.data.Setting).\n"
                  + " Expected:\n" + _infoSetting + "\n"
                  + " Found:\n" + _existingSetting);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "58dee7e46093eb834df1023fcaa818f7", "b35d89d351e2a234f1a10b43ec92fba8");
    final Context context = config.context;
    final String name = config.name;
    // Checked before the factory call so a configuration without a context fails with an explicit
    // message.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper is only configured here. The file is opened, and the delegate callbacks run, when
    // Room first asks for a readable or writable database.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and the tracker watches the
    // six tables by name. A new entity table must be added to this list too.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video","date_modify","app_update","fcm_token","launch_count","setting");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    // Getting the writable database may open the file and run the open callbacks above if no
    // connection exists yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the earlier deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video`");
      _db.execSQL("DELETE FROM `date_modify`");
      _db.execSQL("DELETE FROM `app_update`");
      _db.execSQL("DELETE FROM `fcm_token`");
      _db.execSQL("DELETE FROM `launch_count`");
      _db.execSQL("DELETE FROM `setting`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded: it ends the transaction, forces a full WAL
      // checkpoint so deleted pages reach the main file, and closes the returned cursor at once.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppUpdateDao getAppUpdateDao() {
    // The first check runs without the lock for the common case. The second check inside
    // synchronized(this) makes two racing callers share one AppUpdateDaoImpl. The other five
    // getters repeat this on the same monitor, so they briefly block each other.
    if (appUpdateDao != null) {
      return appUpdateDao;
    } else {
      synchronized(this) {
        if(appUpdateDao == null) {
          appUpdateDao = new AppUpdateDaoImpl(this);
        }
        return appUpdateDao;
      }
    }
  }

  @Override
  public DateModifyDao getDateModifyDao() {
    if (dateModifyDao != null) {
      return dateModifyDao;
    } else {
      synchronized(this) {
        if(dateModifyDao == null) {
          dateModifyDao = new DateModifyDaoImpl(this);
        }
        return dateModifyDao;
      }
    }
  }

  @Override
  public FcmTokenDao getFcmTokenDao() {
    if (fcmTokenDao != null) {
      return fcmTokenDao;
    } else {
      synchronized(this) {
        if(fcmTokenDao == null) {
          fcmTokenDao = new FcmTokenDaoImpl(this);
        }
        return fcmTokenDao;
      }
    }
  }

  @Override
  public LaunchCountDao getLaunchCountDao() {
    if (launchCountDao != null) {
      return launchCountDao;
    } else {
      synchronized(this) {
        if(launchCountDao == null) {
          launchCountDao = new LaunchCountDaoImpl(this);
        }
        return launchCountDao;
      }
    }
  }

  @Override
  public SettingDao getSettingDao() {
    if (settingDao != null) {
      return settingDao;
    } else {
      synchronized(this) {
        if(settingDao == null) {
          settingDao = new SettingDaoImpl(this);
        }
        return settingDao;
      }
    }
  }

  @Override
  public VideoDao getVideoDao() {
    if (videoDao != null) {
      return videoDao;
    } else {
      synchronized(this) {
        if(videoDao == null) {
          // Same double-checked creation as the other getters; AppDatabase.videoDao() reaches it
          // through getVideoDao().
          videoDao = new VideoDaoImpl(this);
        }
        return videoDao;
      }
    }
  }
}

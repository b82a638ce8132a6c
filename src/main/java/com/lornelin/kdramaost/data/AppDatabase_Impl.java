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

import g.v.f_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Each DAO field is created lazily and at most once per database. Field names do not match their
 * types, for example settingDao holds a VideoDao. Keep the getter, the field and the Impl class
 * matched by type, not by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile VideoDao settingDao;

  public volatile DateModifyDao dateModifyDao;

  public volatile AppUpdateDao videoDao;

  public volatile FcmTokenDao appUpdateDao;

  public volatile LaunchCountDao fcmTokenDao;

  public volatile SettingDao launchCountDao;

  @Override
  public g.x.a.c f(g.v.a config) {
    // The 1 passed here is the schema version. The two hash strings passed after the callback are
    // checked against room_master_table. Changing any table below without updating them makes the
    // stored and expected schemas disagree.
    final g.v.n _openCallback = new g.v.n(config, new g.v.n.a(1) {
      @Override
      public void a(g.x.a.b _db) {
        ((g.x.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `video` (`video_id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `view_count` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, `watchlist` INTEGER NOT NULL, PRIMARY KEY(`video_id`))");
        ((g.x.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `date_modify` (`id` TEXT NOT NULL, `date_modified` TEXT NOT NULL, PRIMARY KEY(`id`))");
        ((g.x.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `app_update` (`id` INTEGER NOT NULL, `maintenance` INTEGER NOT NULL, `maintenance_title` TEXT NOT NULL, `maintenance_desc` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `force_update` INTEGER NOT NULL, `update_title` TEXT NOT NULL, `update_desc` TEXT NOT NULL, PRIMARY KEY(`id`))");
        ((g.x.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `fcm_token` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, `instance_id` TEXT NOT NULL, `is_inserted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((g.x.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `launch_count` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((g.x.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `setting` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `value` TEXT NOT NULL, `icon` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((g.x.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((g.x.a.f.a) _db).g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58dee7e46093eb834df1023fcaa818f7')");
      }

      // Drops every table, and so all stored data. The order is free because no table has foreign
      // keys.
      @Override
      public void b(g.x.a.b _db) {
        ((g.x.a.f.a) _db).g.execSQL("DROP TABLE IF EXISTS `video`");
        ((g.x.a.f.a) _db).g.execSQL("DROP TABLE IF EXISTS `date_modify`");
        ((g.x.a.f.a) _db).g.execSQL("DROP TABLE IF EXISTS `app_update`");
        ((g.x.a.f.a) _db).g.execSQL("DROP TABLE IF EXISTS `fcm_token`");
        ((g.x.a.f.a) _db).g.execSQL("DROP TABLE IF EXISTS `launch_count`");
        ((g.x.a.f.a) _db).g.execSQL("DROP TABLE IF EXISTS `setting`");
        // Callbacks are only touched with getClass(), so a null entry in the list throws here.
        if (AppDatabase_Impl.this.h != null) {
          // Each registered callback is only checked for null here.
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(g.x.a.b _db) {
        if (AppDatabase_Impl.this.h != null) {
          // Each registered callback is only checked for null here.
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).getClass();
          }
        }
      }

      // The open handle is stored and passed to i(_db) before the callbacks run, so callbacks see
      // a database that is already set up.
      @Override
      public void d(g.x.a.b _db) {
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.i(_db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(g.x.a.b _db) {
      }

      @Override
      public void f(g.x.a.b _db) {
        // Runs before g() validation. No step between open and validation alters tables.
        g.v.v.b.a(_db);
      }

      // Compares each table's expected columns, types, NOT NULL flags and primary-key positions
      // with what exists on disk. The first mismatch returns false with an expected/found message,
      // and later tables are not checked.
      @Override
      public g.v.n.b g(g.x.a.b _db) {
        final HashMap<String, g.v.v.c.a> _columnsVideo = new HashMap<String, g.v.v.c.a>(6);
        // The arguments are name, type, not-null, primary-key position (1 = first key column, 0 =
        // not a key), default (none) and a final flag. The key here must match PRIMARY
        // KEY(`video_id`) in the CREATE statement.
        _columnsVideo.put("video_id", new g.v.v.c.a("video_id", "TEXT", true, 1, null, 1));
        _columnsVideo.put("title", new g.v.v.c.a("title", "TEXT", true, 0, null, 1));
        _columnsVideo.put("thumbnail", new g.v.v.c.a("thumbnail", "TEXT", true, 0, null, 1));
        _columnsVideo.put("view_count", new g.v.v.c.a("view_count", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("published_at", new g.v.v.c.a("published_at", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("watchlist", new g.v.v.c.a("watchlist", "INTEGER", true, 0, null, 1));
        final HashSet<g.v.v.c.b> _foreignKeysVideo = new HashSet<g.v.v.c.b>(0);
        final HashSet<g.v.v.c.d_2> _indicesVideo = new HashSet<g.v.v.c.d_2>(0);
        final g.v.v.c _infoVideo = new g.v.v.c("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final g.v.v.c _existingVideo = g.v.v.c.a(_db, "video");
        if (! _infoVideo.equals(_existingVideo)) {
          return new g.v.n.b(false, "video(com.lornelin.kdramaost.data.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        final HashMap<String, g.v.v.c.a> _columnsDateModify = new HashMap<String, g.v.v.c.a>(2);
        _columnsDateModify.put("id", new g.v.v.c.a("id", "TEXT", true, 1, null, 1));
        _columnsDateModify.put("date_modified", new g.v.v.c.a("date_modified", "TEXT", true, 0, null, 1));
        final HashSet<g.v.v.c.b> _foreignKeysDateModify = new HashSet<g.v.v.c.b>(0);
        final HashSet<g.v.v.c.d_2> _indicesDateModify = new HashSet<g.v.v.c.d_2>(0);
        final g.v.v.c _infoDateModify = new g.v.v.c("date_modify", _columnsDateModify, _foreignKeysDateModify, _indicesDateModify);
        final g.v.v.c _existingDateModify = g.v.v.c.a(_db, "date_modify");
        if (! _infoDateModify.equals(_existingDateModify)) {
          return new g.v.n.b(false, "date_modify(com.lornelin.kdramaost.data.DateModify).\n"
                  + " Expected:\n" + _infoDateModify + "\n"
                  + " Found:\n" + _existingDateModify);
        }
        final HashMap<String, g.v.v.c.a> _columnsAppUpdate = new HashMap<String, g.v.v.c.a>(8);
        _columnsAppUpdate.put("id", new g.v.v.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsAppUpdate.put("maintenance", new g.v.v.c.a("maintenance", "INTEGER", true, 0, null, 1));
        _columnsAppUpdate.put("maintenance_title", new g.v.v.c.a("maintenance_title", "TEXT", true, 0, null, 1));
        _columnsAppUpdate.put("maintenance_desc", new g.v.v.c.a("maintenance_desc", "TEXT", true, 0, null, 1));
        _columnsAppUpdate.put("version_code", new g.v.v.c.a("version_code", "INTEGER", true, 0, null, 1));
        _columnsAppUpdate.put("force_update", new g.v.v.c.a("force_update", "INTEGER", true, 0, null, 1));
        _columnsAppUpdate.put("update_title", new g.v.v.c.a("update_title", "TEXT", true, 0, null, 1));
        _columnsAppUpdate.put("update_desc", new g.v.v.c.a("update_desc", "TEXT", true, 0, null, 1));
        final HashSet<g.v.v.c.b> _foreignKeysAppUpdate = new HashSet<g.v.v.c.b>(0);
        final HashSet<g.v.v.c.d_2> _indicesAppUpdate = new HashSet<g.v.v.c.d_2>(0);
        final g.v.v.c _infoAppUpdate = new g.v.v.c("app_update", _columnsAppUpdate, _foreignKeysAppUpdate, _indicesAppUpdate);
        final g.v.v.c _existingAppUpdate = g.v.v.c.a(_db, "app_update");
        if (! _infoAppUpdate.equals(_existingAppUpdate)) {
          return new g.v.n.b(false, "app_update(com.lornelin.kdramaost.data.AppUpdate).\n"
                  + " Expected:\n" + _infoAppUpdate + "\n"
                  + " Found:\n" + _existingAppUpdate);
        }
        final HashMap<String, g.v.v.c.a> _columnsFcmToken = new HashMap<String, g.v.v.c.a>(4);
        _columnsFcmToken.put("id", new g.v.v.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsFcmToken.put("token", new g.v.v.c.a("token", "TEXT", true, 0, null, 1));
        _columnsFcmToken.put("instance_id", new g.v.v.c.a("instance_id", "TEXT", true, 0, null, 1));
        _columnsFcmToken.put("is_inserted", new g.v.v.c.a("is_inserted", "INTEGER", true, 0, null, 1));
        final HashSet<g.v.v.c.b> _foreignKeysFcmToken = new HashSet<g.v.v.c.b>(0);
        final HashSet<g.v.v.c.d_2> _indicesFcmToken = new HashSet<g.v.v.c.d_2>(0);
        final g.v.v.c _infoFcmToken = new g.v.v.c("fcm_token", _columnsFcmToken, _foreignKeysFcmToken, _indicesFcmToken);
        final g.v.v.c _existingFcmToken = g.v.v.c.a(_db, "fcm_token");
        if (! _infoFcmToken.equals(_existingFcmToken)) {
          return new g.v.n.b(false, "fcm_token(com.lornelin.kdramaost.data.FcmToken).\n"
                  + " Expected:\n" + _infoFcmToken + "\n"
                  + " Found:\n" + _existingFcmToken);
        }
        final HashMap<String, g.v.v.c.a> _columnsLaunchCount = new HashMap<String, g.v.v.c.a>(2);
        _columnsLaunchCount.put("id", new g.v.v.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsLaunchCount.put("count", new g.v.v.c.a("count", "INTEGER", true, 0, null, 1));
        final HashSet<g.v.v.c.b> _foreignKeysLaunchCount = new HashSet<g.v.v.c.b>(0);
        final HashSet<g.v.v.c.d_2> _indicesLaunchCount = new HashSet<g.v.v.c.d_2>(0);
        final g.v.v.c _infoLaunchCount = new g.v.v.c("launch_count", _columnsLaunchCount, _foreignKeysLaunchCount, _indicesLaunchCount);
        final g.v.v.c _existingLaunchCount = g.v.v.c.a(_db, "launch_count");
        if (! _infoLaunchCount.equals(_existingLaunchCount)) {
          return new g.v.n.b(false, "launch_count(com.lornelin.kdramaost.data.LaunchCount).\n"
                  + " Expected:\n" + _infoLaunchCount + "\n"
                  + " Found:\n" + _existingLaunchCount);
        }
        final HashMap<String, g.v.v.c.a> _columnsSetting = new HashMap<String, g.v.v.c.a>(4);
        _columnsSetting.put("id", new g.v.v.c.a("id", "TEXT", true, 1, null, 1));
        _columnsSetting.put("title", new g.v.v.c.a("title", "TEXT", true, 0, null, 1));
        _columnsSetting.put("value", new g.v.v.c.a("value", "TEXT", true, 0, null, 1));
        _columnsSetting.put("icon", new g.v.v.c.a("icon", "INTEGER", true, 0, null, 1));
        final HashSet<g.v.v.c.b> _foreignKeysSetting = new HashSet<g.v.v.c.b>(0);
        final HashSet<g.v.v.c.d_2> _indicesSetting = new HashSet<g.v.v.c.d_2>(0);
        final g.v.v.c _infoSetting = new g.v.v.c("setting", _columnsSetting, _foreignKeysSetting, _indicesSetting);
        final g.v.v.c _existingSetting = g.v.v.c.a(_db, "setting");
        if (! _infoSetting.equals(_existingSetting)) {
          return new g.v.n.b(false, "setting(com.lornelin.kdramaost.data.Setting).\n"
                  + " Expected:\n" + _infoSetting + "\n"
                  + " Found:\n" + _existingSetting);
        }
        // Only reached when all six tables match exactly.
        return new g.v.n.b(true, null);
      }
    }, "58dee7e46093eb834df1023fcaa818f7", "b35d89d351e2a234f1a10b43ec92fba8");
    final Context context = config.b;
    final String name = config.c;
    // The context is checked only after the callback is built. A null context still fails before
    // any helper is created.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new g.x.a.f.c(context, name, _openCallback, false);
  }

  @Override
  public f_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names for change tracking. They must list the same six tables created above; a table
    // left out here never reports changes.
    return new f_2(this, _shadowTablesMap, _viewTables, "video","date_modify","app_update","fcm_token","launch_count","setting");
  }

  @Override
  public AppUpdateDao getVideoDao() {
    if (videoDao != null) {
      return videoDao;
    } else {
      // Lock on the database, then check again, so concurrent first calls share one DAO instance.
      synchronized(this) {
        if(videoDao == null) {
          videoDao = new AppUpdateDaoImpl(this);
        }
        return videoDao;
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
  public FcmTokenDao getAppUpdateDao() {
    if (appUpdateDao != null) {
      return appUpdateDao;
    } else {
      synchronized(this) {
        if(appUpdateDao == null) {
          appUpdateDao = new FcmTokenDaoImpl(this);
        }
        return appUpdateDao;
      }
    }
  }

  @Override
  public LaunchCountDao getFcmTokenDao() {
    if (fcmTokenDao != null) {
      return fcmTokenDao;
    } else {
      synchronized(this) {
        if(fcmTokenDao == null) {
          fcmTokenDao = new LaunchCountDaoImpl(this);
        }
        return fcmTokenDao;
      }
    }
  }

  @Override
  public SettingDao getLaunchCountDao() {
    if (launchCountDao != null) {
      return launchCountDao;
    } else {
      synchronized(this) {
        if(launchCountDao == null) {
          launchCountDao = new SettingDaoImpl(this);
        }
        return launchCountDao;
      }
    }
  }

  @Override
  public VideoDao getSettingDao() {
    if (settingDao != null) {
      return settingDao;
    } else {
      synchronized(this) {
        if(settingDao == null) {
          settingDao = new VideoDaoImpl(this);
        }
        return settingDao;
      }
    }
  }
}

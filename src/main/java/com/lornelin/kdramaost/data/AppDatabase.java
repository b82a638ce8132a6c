package com.lornelin.kdramaost.data;

import android.content.Context;

import app.db.AppUpdateDao;
import app.db.DateModifyDao;
import app.db.FcmTokenDao;
import app.db.LaunchCountDao;
import app.db.SettingDao;
import app.db.VideoDao;

import g.v.g_2;

import j.q.b.e_2;
import j.q.b.i_2;

/**
 * Database singleton with six DAOs. Getter names do not match their DAO types (getVideoDao returns
 * AppUpdateDao, and so on), so callers must go by the return type.
 */
public abstract class AppDatabase extends g_2 {

    /**
     * Volatile so that a fully built instance published inside the lock is seen by threads reading
     * it without the lock.
     */
    public static volatile AppDatabase INSTANCE;
    public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);

    public AppDatabase() {
    }

    public abstract AppUpdateDao getVideoDao();

    public abstract DateModifyDao getDateModifyDao();

    public abstract FcmTokenDao getAppUpdateDao();

    public abstract LaunchCountDao getFcmTokenDao();

    public abstract SettingDao getLaunchCountDao();

    public abstract VideoDao getSettingDao();

    public static final class Companion {
        public Companion(e_2 $constructor_marker) {
        }

        public final AppDatabase getDatabase(Context context) {
            i_2.e(context, "context");
            // Double-checked locking. The unlocked read skips the lock once built. The second read
            // inside the lock stops two threads that both saw null from each building a database.
            AppDatabase temp = AppDatabase.INSTANCE;
            if (temp != null) {
                return temp;
            } else {
                synchronized (this) {
                    AppDatabase existing = AppDatabase.INSTANCE;
                    if (existing != null) {
                        return existing;
                    } else {
                        // The database file name is "kdramaost-db". Renaming it makes the app open
                        // a new, empty file.
                        g_2.a builder = g.t.w.b.p(context, AppDatabase.class, "kdramaost-db");
                        builder.i = false;
                        builder.j = true;
                        AppDatabase instance = (AppDatabase) builder.b();
                        i_2.d(instance, "Room.databaseBuilder(con…\n                .build()");
                        // Published only after build() returns, so other threads never see a
                        // half-built instance.
                        AppDatabase.INSTANCE = instance;
                        return instance;
                    }
                }
            }
        }
    }
}

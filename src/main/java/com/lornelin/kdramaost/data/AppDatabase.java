/*
 * Defines the Room database type, with six abstract DAO getters that Room implements, and a
 * companion that builds one shared instance named "kdramaost-db". videoDao() and settingDao() only
 * forward to getVideoDao() and getSettingDao().
 */
package com.lornelin.kdramaost.data;

import android.content.Context;

import app.db.AppUpdateDao;
import app.db.DateModifyDao;
import app.db.FcmTokenDao;
import app.db.LaunchCountDao;
import app.db.SettingDao;
import app.db.VideoDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Database singleton with six DAOs, each returned by the getter named after its type.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Volatile so that threads reading it outside the lock in getDatabase see a fully built
     * instance.
     */
    public static volatile AppDatabase INSTANCE;
    public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);

    public AppDatabase() {
    }

    public abstract AppUpdateDao getAppUpdateDao();

    public abstract DateModifyDao getDateModifyDao();

    public abstract FcmTokenDao getFcmTokenDao();

    public abstract LaunchCountDao getLaunchCountDao();

    public abstract SettingDao getSettingDao();

    public abstract VideoDao getVideoDao();

    public VideoDao videoDao() {
        return getVideoDao();
    }

    public SettingDao settingDao() {
        return getSettingDao();
    }

    public static final class Companion {
        public Companion(Object marker) {
        }

        /**
         * The unlocked read of INSTANCE serves every call after the first. The second read inside
         * the lock stops two threads that both saw null from building two databases. The lock is
         * the single Companion object, so all callers share it.
         */
        public final AppDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AppDatabase current = AppDatabase.INSTANCE;
            if (current != null) {
                return current;
            } else {
                synchronized (this) {
                    AppDatabase existing = AppDatabase.INSTANCE;
                    if (existing != null) {
                        return existing;
                    } else {
                        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "kdramaost-db");
                        // When a schema version changes with no migration, Room drops and
                        // recreates the tables instead of failing, and the stored rows are lost.
                        builder.fallbackToDestructiveMigration();
                        AppDatabase instance = (AppDatabase) builder.build();
                        Intrinsics.checkNotNullExpressionValue(instance, "Room.databaseBuilder(con…\n                .build()");
                        AppDatabase.INSTANCE = instance;
                        return instance;
                    }
                }
            }
        }
    }
}

/*
 * Looks up one setting row by id in the Room database and returns only its value string. The query
 * runs by hand against the DAO's database, the first row becomes a Setting, and that Setting is
 * then unwrapped. One instance is shared through the volatile instance field, which
 * SettingViewModelFactory fills once under a lock on Companion.
 */
package app.repository;

import android.database.Cursor;

import com.lornelin.kdramaost.data.AppDatabase;
import com.lornelin.kdramaost.data.Setting;

import app.db.SettingDaoImpl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SettingRepository {
    public static volatile SettingRepository instance;
    public static final Companion Companion = new Companion(null);
    public final AppDatabase database;

    public SettingRepository(AppDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
    }

    public final String getSettingValue(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        SettingDaoImpl settingDao = (SettingDaoImpl) database.getSettingDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM setting WHERE id=?", 1);
        query.bindString(1, id);
        // Throws when called on the main thread unless the database allows main-thread queries, so
        // callers must run this off the UI thread.
        settingDao.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(settingDao.database, query, false, null);
        Setting setting;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            // Only the first row is read. With no matching row the method returns null rather than
            // throwing.
            if (cursor.moveToFirst()) {
                String settingId = cursor.getString(idIndex);
                String title = cursor.getString(titleIndex);
                String value = cursor.getString(valueIndex);
                int icon = cursor.getInt(iconIndex);
                setting = new Setting(settingId, title, value, icon);
            } else {
                setting = null;
            }
        } finally {
            // The cursor is closed and the pooled query released even when a column lookup throws.
            cursor.close();
            query.release();
        }
        if (setting != null) {
            return setting.value;
        }
        return null;
    }

    public static final class Companion {
        public Companion(Object marker) {
        }
    }
}

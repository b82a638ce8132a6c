package app.repository;

import android.database.Cursor;

import com.lornelin.kdramaost.data.AppDatabase;
import com.lornelin.kdramaost.data.Setting;

import app.db.SettingDaoImpl;

import g.v.o;

import j.q.b.i_2;

public final class SettingRepository {
    public static volatile SettingRepository instance;
    public static final Companion Companion = new Companion(null);
    public final AppDatabase database;

    public SettingRepository(AppDatabase database) {
        i_2.e(database, "database");
        this.database = database;
    }

    /**
     * Returns the value column of the setting row with this id, or null when no row matches.
     */
    public final String getSettingValue(String id) {
        i_2.e(id, "id");
        SettingDaoImpl settingDao = (SettingDaoImpl) database.getSettingDao();
        o query = o.g("SELECT * FROM setting WHERE id=?", 1);
        query.p(1, id);
        // Checks that the database may be queried on this thread before the cursor is opened.
        settingDao.database.b();
        g.v.g_2 roomDatabase = settingDao.database;
        Cursor cursor = g.v.v.b.c(roomDatabase, query, false, null);
        Setting setting;
        try {
            // Column indexes are resolved by name, so the code does not depend on the table's
            // column order.
            int idIndex = g.t.w.b.r(cursor, "id");
            int titleIndex = g.t.w.b.r(cursor, "title");
            int valueIndex = g.t.w.b.r(cursor, "value");
            int iconIndex = g.t.w.b.r(cursor, "icon");
            // The id is the lookup key, so at most the first row is read. Any extra rows are
            // ignored.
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
            cursor.close();
            query.t();
        }
        if (setting != null) {
            return setting.value;
        }
        return null;
    }

    public static final class Companion {
        public Companion(j.q.b.e_2 marker) {
        }
    }
}

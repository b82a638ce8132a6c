package app.viewmodel2;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.db.SettingDaoImpl;
import app.repository.SettingRepository;
import app.viewmodel.AdLoader;

import com.lornelin.kdramaost.data.Setting;

import e.a.l0;

import g.p.b0;
import g.p.t;
import g.p.x;

import j.l_2;
import j.q.a.p;
import j.q.b.i_2;

import java.util.List;

public final class SettingViewModel extends b0 {

    public final SettingRepository settingRepository;

    public final t<List<Setting>> mutableSettings;

    public final LiveData<List<Setting>> settings;

    public SettingViewModel(SettingRepository settingRepository, x savedStateHandle) {
        i_2.e(settingRepository, "settingRepository");
        i_2.e(savedStateHandle, "savedStateHandle");
        this.settingRepository = settingRepository;
        mutableSettings = new t<>();
        settings = mutableSettings;
        // Settings are loaded on the IO dispatcher in the view model's scope, so the load is
        // cancelled when the view model is cleared.
        d.d.b.c.a.s0(g.i.b.e_2.J(this), l0.b_3, null, new GetSettingsContinuation(this, null), 2, null);
    }

    public final void setSettingValue(Context context, Setting setting) {
        i_2.e(context, "context");
        i_2.e(setting, "setting");
        @j.o.j.a.e_2(c = "com.lornelin.kdramaost.viewmodels.SettingViewModel$setSettingValue$1", f = "SettingViewModel.kt", l = {}, m = "invokeSuspend")
        final class SetSettingValueContinuation extends j.o.j.a.h_2 implements p {
            // Runs the whole body at once on create, since there is no suspension point.
            @Override
            public final Object k(Object scope, Object continuation) {
                l_2 unit = l_2.a;
                j.o.d_2 completion = (j.o.d_2) continuation;
                i_2.e(completion, "completion");
                completion.getContext();
                d.d.b.c.a.V0(unit);
                SettingRepository repository = SettingViewModel.this.settingRepository;
                i_2.e(setting, "setting");
                SettingDaoImpl settingDao = (SettingDaoImpl) repository.database.settingDao();
                settingDao.database.b();
                // The insert and its commit happen inside one transaction; the finally always ends
                // it, so a failed insert leaves nothing committed.
                settingDao.database.c();
                try {
                    settingDao.insertionAdapter.e(setting);
                    settingDao.database.l();
                } finally {
                    settingDao.database.g();
                }
                // The theme is also stored outside the database
                if (i_2.a(setting.id, "THEME")) {
                    AdLoader.savePreference(context, "THEME", setting.value);
                }
                return unit;
            }

            @Override
            public final Object n(Object result) {
                d.d.b.c.a.V0(result);
                SettingRepository repository = SettingViewModel.this.settingRepository;
                i_2.e(setting, "setting");
                SettingDaoImpl settingDao = (SettingDaoImpl) repository.database.settingDao();
                settingDao.database.b();
                settingDao.database.c();
                try {
                    settingDao.insertionAdapter.e(setting);
                    settingDao.database.l();
                } finally {
                    settingDao.database.g();
                }
                if (i_2.a(setting.id, "THEME")) {
                    AdLoader.savePreference(context, "THEME", setting.value);
                }
                return l_2.a;
            }

            SetSettingValueContinuation(j.o.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final j.o.d_2<l_2> e(Object value, j.o.d_2<?> completion) {
                i_2.e(completion, "completion");
                return (j.o.d_2<l_2>) (j.o.d_2) new SetSettingValueContinuation(completion);
            }
        }
        // The write runs on the IO dispatcher, off the main thread.
        d.d.b.c.a.s0(g.i.b.e_2.J(this), l0.b_3, null, new SetSettingValueContinuation(null), 2, null);
    }

}

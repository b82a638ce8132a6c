package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.lornelin.kdramaost.data.AppDatabase;

import app.repository.SettingRepository;
import app.viewmodel2.SettingViewModel;

import g.p.b0;
import g.p.x;
import g.w.c;

import j.q.b.i_2;

public final class SettingViewModelFactory extends g.p.a {
    public final Context context;
    public final c owner;

    public SettingViewModelFactory(Context context, c owner, Bundle bundle, c registryOwner, Bundle defaultArgs) {
        super(registryOwner, defaultArgs);
        this.context = context;
        this.owner = owner;
    }

    /**
     * Always produces a SettingViewModel, whatever modelClass is. The saved-state handle comes
     * from the registry owner given in the constructor.
     */
    @Override // g.p.a
    public <T extends b0> T d(String key, Class<T> modelClass, x handle) {
        i_2.e(key, "key");
        i_2.e(modelClass, "modelClass");
        i_2.e(handle, "handle");
        Context context = this.context;
        i_2.e(context, "context");
        SettingRepository.Companion companion = SettingRepository.Companion;
        AppDatabase.Companion companion2 = AppDatabase.Companion;
        Context applicationContext = context.getApplicationContext();
        i_2.d(applicationContext, "context.applicationContext");
        // The database is fetched on every call, but only the first one is stored in the singleton
        // SettingRepository.
        AppDatabase database = companion2.getDatabase(applicationContext);
        i_2.e(database, "database");
        // Double-checked locking. The volatile field stops a half-built repository from being seen
        // by another thread.
        SettingRepository settingRepository = SettingRepository.instance;
        if (settingRepository == null) {
            synchronized (companion) {
                settingRepository = SettingRepository.instance;
                if (settingRepository == null) {
                    settingRepository = new SettingRepository(database);
                    SettingRepository.instance = settingRepository;
                }
            }
        }
        return (T) new SettingViewModel(settingRepository, handle);
    }
}

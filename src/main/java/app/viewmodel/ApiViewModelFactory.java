package app.viewmodel;

import android.content.Context;

import com.lornelin.kdramaost.data.AppDatabase;

import app.api.ApiService;
import app.repository.AppUpdateRepository;
import app.viewmodel2.AppUpdateViewModel;

import g.p.b0;
import g.p.d0;

import j.q.b.i_2;

public final class ApiViewModelFactory implements d0.b {
    public final Context context;

    public ApiViewModelFactory(Context context) {
        this.context = context;
    }

    /**
     * Builds an AppUpdateViewModel whatever modelClass is asked for. The cast is unchecked.
     */
    @Override // g.p.d0.b
    public <T extends b0> T a(Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        Context context = this.context;
        i_2.e(context, "context");
        AppUpdateRepository.Companion companion = AppUpdateRepository.Companion;
        ApiService api = ApiService.ApiServiceFactory.INSTANCE.create(context);
        AppDatabase.Companion companion2 = AppDatabase.Companion;
        Context applicationContext = context.getApplicationContext();
        i_2.d(applicationContext, "context.applicationContext");
        AppDatabase database = companion2.getDatabase(applicationContext);
        i_2.e(api, "api");
        i_2.e(database, "database");
        // Double-checked lock on the Companion. The volatile instance makes the first repository
        // visible to every thread. Later calls reuse it, and the api and database created here are
        // then ignored.
        AppUpdateRepository appUpdateRepository = AppUpdateRepository.instance;
        if (appUpdateRepository == null) {
            synchronized (companion) {
                appUpdateRepository = AppUpdateRepository.instance;
                if (appUpdateRepository == null) {
                    appUpdateRepository = new AppUpdateRepository(api, database);
                    AppUpdateRepository.instance = appUpdateRepository;
                }
            }
        }
        return (T) new AppUpdateViewModel(appUpdateRepository);
    }
}

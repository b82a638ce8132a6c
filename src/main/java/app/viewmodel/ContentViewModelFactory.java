package app.viewmodel;

import android.content.Context;

import com.lornelin.kdramaost.data.AppDatabase;

import app.api.ApiService;
import app.repository.MainRepository;
import app.viewmodel2.MainViewModel;

import g.p.b0;
import g.p.d0;

import j.q.b.i_2;

public final class ContentViewModelFactory implements d0.b {
    public final Context context;

    public ContentViewModelFactory(Context context) {
        this.context = context;
    }

    /**
     * Always returns a MainViewModel for any requested class, through an unchecked cast.
     */
    @Override // g.p.d0.b
    public <T extends b0> T a(Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        Context context = this.context;
        i_2.e(context, "context");
        MainRepository.Companion companion = MainRepository.Companion;
        ApiService api = ApiService.ApiServiceFactory.INSTANCE.create(context);
        AppDatabase.Companion companion2 = AppDatabase.Companion;
        Context applicationContext = context.getApplicationContext();
        i_2.d(applicationContext, "context.applicationContext");
        AppDatabase database = companion2.getDatabase(applicationContext);
        i_2.e(api, "api");
        i_2.e(database, "database");
        // Same double-checked singleton pattern. Only the first call's api and database reach
        // MainRepository.
        MainRepository mainRepository = MainRepository.instance;
        if (mainRepository == null) {
            synchronized (companion) {
                mainRepository = MainRepository.instance;
                if (mainRepository == null) {
                    mainRepository = new MainRepository(api, database);
                    MainRepository.instance = mainRepository;
                }
            }
        }
        return (T) new MainViewModel(mainRepository);
    }
}

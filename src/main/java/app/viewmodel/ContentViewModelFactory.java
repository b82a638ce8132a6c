/*
 * Creates the main view model over a process-wide MainRepository, which pairs an ApiService with
 * the Room database. The first create call builds the repository and stores it in
 * MainRepository.instance. Later calls, from any factory instance, reuse it, and the service and
 * database handle they create go unused.
 */
package app.viewmodel;

import android.content.Context;

import com.lornelin.kdramaost.data.AppDatabase;

import app.api.ApiService;
import app.repository.MainRepository;
import app.viewmodel2.MainViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ContentViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public ContentViewModelFactory(Context context) {
        this.context = context;
    }

    @Override // ViewModelProvider.Factory.create
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is only checked for null; every call returns a MainViewModel.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        MainRepository.Companion companion = MainRepository.Companion;
        ApiService api = ApiService.ApiServiceFactory.INSTANCE.create(context);
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        AppDatabase database = AppDatabase.Companion.getDatabase(applicationContext);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        MainRepository mainRepository = MainRepository.instance;
        if (mainRepository == null) {
            // The lock is the shared Companion object, so every factory instance waits on the same
            // monitor. The read inside the lock prevents a second construction when another thread
            // won the race.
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

/*
 * Builds the view model for the app-update screen, backed by one AppUpdateRepository shared across
 * the process. Each create call makes an ApiService and fetches the database from the application
 * context. These only reach the repository the first time it is constructed.
 */
package app.viewmodel;

import android.content.Context;

import com.lornelin.kdramaost.data.AppDatabase;

import app.api.ApiService;
import app.repository.AppUpdateRepository;
import app.viewmodel2.AppUpdateViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ApiViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public ApiViewModelFactory(Context context) {
        this.context = context;
    }

    @Override // ViewModelProvider.Factory.create
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        AppUpdateRepository.Companion companion = AppUpdateRepository.Companion;
        ApiService api = ApiService.ApiServiceFactory.INSTANCE.create(context);
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // Using the application context ties the database to the process rather than to the
        // Activity or Fragment holding this factory.
        AppDatabase database = AppDatabase.Companion.getDatabase(applicationContext);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        // Double-checked locking: the volatile field is read once without a lock, then read again
        // inside the lock on Companion. Two threads racing here still build only one repository.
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

/*
 * Creates the settings view model with a SavedStateHandle, backed by the process-wide
 * SettingRepository. The handle comes from the saved-state registry passed to the superclass
 * constructor, so values kept in it survive process recreation. The repository is built once from
 * the application's database and reused by every later call.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.lornelin.kdramaost.data.AppDatabase;

import app.repository.SettingRepository;
import app.viewmodel2.SettingViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

public final class SettingViewModelFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {
    public final Context context;
    public final SavedStateRegistryOwner owner;

    public SettingViewModelFactory(Context context, SavedStateRegistryOwner owner, Bundle bundle, SavedStateRegistryOwner registryOwner, Bundle defaultArgs) {
        // Only registryOwner and defaultArgs feed the saved state. The bundle parameter is not
        // used here, and owner is only stored.
        super(registryOwner, defaultArgs);
        this.context = context;
        this.owner = owner;
    }

    @Override // AbstractSavedStateViewModelFactory.create
    public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SettingRepository.Companion companion = SettingRepository.Companion;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        AppDatabase database = AppDatabase.Companion.getDatabase(applicationContext);
        Intrinsics.checkNotNullParameter(database, "database");
        SettingRepository settingRepository = SettingRepository.instance;
        if (settingRepository == null) {
            // Reading instance again inside the lock on Companion means a thread that waited here
            // reuses the repository another thread just stored.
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

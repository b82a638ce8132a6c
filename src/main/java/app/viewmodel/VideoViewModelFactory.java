/*
 * Creates the view model for the recent-videos list with a SavedStateHandle, over the process-wide
 * VideoRepository. Each create call fetches the database from the application context, but only
 * the first one constructs the repository. Later calls from any factory instance get the stored
 * VideoRepository.instance.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.lornelin.kdramaost.data.AppDatabase;

import app.repository.VideoRepository;
import app.viewmodel2.RecentViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewModelFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {
    public final Context context;
    public final SavedStateRegistryOwner owner;

    public VideoViewModelFactory(Context context, SavedStateRegistryOwner owner, Bundle bundle, SavedStateRegistryOwner registryOwner, Bundle defaultArgs) {
        // Saved state comes from registryOwner and defaultArgs. ViewModelFactories passes the same
        // owner for both owner parameters and null for both bundles.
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
        VideoRepository.Companion companion = VideoRepository.Companion;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        AppDatabase database = AppDatabase.Companion.getDatabase(applicationContext);
        Intrinsics.checkNotNullParameter(database, "database");
        VideoRepository videoRepository = VideoRepository.instance;
        if (videoRepository == null) {
            // Double-checked locking on the shared Companion. Once the field is set, the volatile
            // first read skips the lock, and the second read stops two racing threads from both
            // constructing a repository.
            synchronized (companion) {
                videoRepository = VideoRepository.instance;
                if (videoRepository == null) {
                    videoRepository = new VideoRepository(database);
                    VideoRepository.instance = videoRepository;
                }
            }
        }
        return (T) new RecentViewModel(videoRepository, handle);
    }
}

package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.lornelin.kdramaost.data.AppDatabase;

import app.repository.VideoRepository;
import app.viewmodel2.RecentViewModel;

import g.p.b0;
import g.p.x;
import g.w.c;

import j.q.b.i_2;

public final class VideoViewModelFactory extends g.p.a {
    public final Context context;
    public final c owner;

    public VideoViewModelFactory(Context context, c owner, Bundle bundle, c registryOwner, Bundle defaultArgs) {
        super(registryOwner, defaultArgs);
        this.context = context;
        this.owner = owner;
    }

    /**
     * Called with the SavedStateHandle for this key. The handle goes to RecentViewModel so its
     * state survives process recreation.
     */
    @Override // g.p.a
    public <T extends b0> T d(String key, Class<T> modelClass, x handle) {
        i_2.e(key, "key");
        i_2.e(modelClass, "modelClass");
        i_2.e(handle, "handle");
        Context context = this.context;
        i_2.e(context, "context");
        VideoRepository.Companion companion = VideoRepository.Companion;
        AppDatabase.Companion companion2 = AppDatabase.Companion;
        // Uses the application context so the shared database does not hold on to an Activity.
        Context applicationContext = context.getApplicationContext();
        i_2.d(applicationContext, "context.applicationContext");
        AppDatabase database = companion2.getDatabase(applicationContext);
        i_2.e(database, "database");
        // The repository is a process-wide singleton guarded by its Companion's lock. The database
        // passed on later calls is unused.
        VideoRepository videoRepository = VideoRepository.instance;
        if (videoRepository == null) {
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

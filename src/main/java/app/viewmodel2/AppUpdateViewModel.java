/*
 * Hands app update checks to the UI as a flow of Resource-wrapped AppUpdate values, built from the
 * repository passed into the constructor, which rejects null.
 */
package app.viewmodel2;

import app.repository.AppUpdateRepository;
import app.repository.AppUpdateSync;
import app.viewmodel.Resource;

import com.lornelin.kdramaost.data.AppUpdate;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateViewModel extends ViewModel {

    public final AppUpdateRepository appUpdateRepository;

    public final kotlinx.coroutines.flow.Flow<Resource<AppUpdate>> getUpdates() {
        // Each call builds a new sync object, so each collector gets its own flow. flowOn moves
        // only the upstream work, while collection stays on the caller's context.
        AppUpdateSync block = new AppUpdateSync(appUpdateRepository);
        // Runs the update check flow on the IO dispatcher
        return kotlinx.coroutines.flow.FlowKt.flowOn(block.flow(), Dispatchers.getIO());
    }

    public AppUpdateViewModel(AppUpdateRepository appUpdateRepository) {
        Intrinsics.checkNotNullParameter(appUpdateRepository, "appUpdateRepository");
        this.appUpdateRepository = appUpdateRepository;
    }

}

/*
 * Loads and saves app settings. The constructor creates the settings LiveData and at once launches
 * GetSettingsContinuation in the view model scope on the IO dispatcher, which fills
 * mutableSettings; settings is the read-only view that observers use. setSettingValue launches a
 * local coroutine that inserts one Setting inside a Room transaction and, for the theme, also
 * saves a preference through AdLoader. Both coroutines belong to the view model scope, so clearing
 * the view model cancels them. Saving a setting does not post the list again.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.db.SettingDaoImpl;
import app.repository.SettingRepository;
import app.viewmodel.AdLoader;

import com.lornelin.kdramaost.data.Setting;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SettingViewModel extends ViewModel {

    public final SettingRepository settingRepository;

    public final MutableLiveData<List<Setting>> mutableSettings;

    public final LiveData<List<Setting>> settings;

    public SettingViewModel(SettingRepository settingRepository, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(settingRepository, "settingRepository");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.settingRepository = settingRepository;
        // Must be assigned before the launch below, because the coroutine reads mutableSettings
        // and settingRepository from this instance.
        mutableSettings = new MutableLiveData<>();
        settings = mutableSettings;
        // A null completion is fine because launch calls create on this body to bind it to a real
        // continuation before it runs.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new GetSettingsContinuation(this, null));
    }

    /**
     * Each call captures its own context and setting and launches a separate insert. Two quick
     * calls can run in parallel on IO threads, so call order alone does not decide which insert
     * lands last.
     */
    public final void setSettingValue(Context context, Setting setting) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(setting, "setting");
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lornelin.kdramaost.viewmodels.SettingViewModel$setSettingValue$1", f = "SettingViewModel.kt", l = {}, m = "invokeSuspend")
        final class SetSettingValueContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invoke(Object scope, Object continuation) {
                Unit unit = Unit.INSTANCE;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                Intrinsics.checkNotNullParameter(completion, "completion");
                completion.getContext();
                kotlin.ResultKt.throwOnFailure(unit);
                SettingRepository repository = SettingViewModel.this.settingRepository;
                Intrinsics.checkNotNullParameter(setting, "setting");
                SettingDaoImpl settingDao = (SettingDaoImpl) repository.database.settingDao();
                // Throws on the main thread unless the database allows main-thread queries; the IO
                // launch below keeps this off the main thread.
                settingDao.database.assertNotMainThread();
                // setTransactionSuccessful before endTransaction commits the insert. If insert
                // throws, finally ends the transaction without that mark, and the insert is rolled
                // back.
                settingDao.database.beginTransaction();
                try {
                    settingDao.insertionAdapter.insert(setting);
                    settingDao.database.setTransactionSuccessful();
                } finally {
                    settingDao.database.endTransaction();
                }
                // The theme is also stored outside the database
                if (Intrinsics.areEqual(setting.id, "THEME")) {
                    // Reached only after the commit; a failed insert throws first and leaves the
                    // preference unchanged.
                    AdLoader.savePreference(context, "THEME", setting.value);
                }
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                SettingRepository repository = SettingViewModel.this.settingRepository;
                Intrinsics.checkNotNullParameter(setting, "setting");
                SettingDaoImpl settingDao = (SettingDaoImpl) repository.database.settingDao();
                settingDao.database.assertNotMainThread();
                settingDao.database.beginTransaction();
                try {
                    settingDao.insertionAdapter.insert(setting);
                    settingDao.database.setTransactionSuccessful();
                } finally {
                    settingDao.database.endTransaction();
                }
                if (Intrinsics.areEqual(setting.id, "THEME")) {
                    AdLoader.savePreference(context, "THEME", setting.value);
                }
                return Unit.INSTANCE;
            }

            // Has no fields of its own: setting, context and the view model come from the
            // enclosing call and instance.
            SetSettingValueContinuation(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                // Each create yields a new instance bound to the same captured setting and
                // context.
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SetSettingValueContinuation(completion);
            }
        }
        // The returned Job is discarded, so callers cannot wait for the save or learn that it
        // failed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SetSettingValueContinuation(null));
    }

}

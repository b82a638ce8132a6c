/*
 * Builds the list shown on the settings screen and posts it to the view model's mutableSettings.
 * For each title in Setting.titles, the same position in Setting.keys and Setting.icons supplies
 * the id and the icon. The key decides where the value comes from: a stored value from the
 * repository with a default, a fixed string, or an empty string. The SettingViewModel constructor
 * launches this on the IO dispatcher, and postValue hands the finished list to the main thread.
 * invoke builds a fresh instance and runs its body at once.
 */
package app.viewmodel2;

import com.lornelin.kdramaost.data.Setting;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lornelin.kdramaost.viewmodels.SettingViewModel$getSettings$1", f = "SettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetSettingsContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingViewModel viewModel;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        GetSettingsContinuation coroutine = new GetSettingsContinuation(viewModel, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        MutableLiveData mutableSettings = this.viewModel.mutableSettings;
        Iterable<String> titles = Setting.titles;
        // Only a capacity hint; 10 is used when titles is not a Collection.
        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(titles, 10);
        ArrayList list = new ArrayList<>(size);
        int index = 0;
        for (Object titleObj : titles) {
            int nextIndex = index + 1;
            // Guards the int counter against wrapping past Integer.MAX_VALUE. throwIndexOverflow
            // throws, so the throw null after it is never reached.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String title = (String) titleObj;
            int position = index;
            // titles, keys and icons are parallel lists. keys and icons must be at least as long
            // as titles, or get throws IndexOutOfBoundsException.
            List<String> keys = Setting.keys;
            // id and key are the same element read twice. id is stored in the Setting, and key
            // drives the switch below.
            String id = keys.get(position);
            SettingViewModel viewModel = this.viewModel;
            String key = keys.get(position);
            viewModel.getClass();
            String value;
            // A stored value wins. When the repository returns null, the default applies: an
            // unsaved THEME yields "0", and an unsaved NOTIFY or REPEAT yields "1".
            switch (key) {
                case "NOTIFY":
                    value = viewModel.settingRepository.getSettingValue("NOTIFY");
                    if (value != null) {
                        break;
                    }
                    value = "1";
                    break;
                case "REPEAT":
                    value = viewModel.settingRepository.getSettingValue("REPEAT");
                    if (value != null) {
                        break;
                    }
                    value = "1";
                    break;
                // This key and PRIVACY never read the repository; their values are fixed strings.
                case "FROM_DEVELOPER":
                    value = "https://play.google.com/store/search?q=pub%3ASample%20Studio&c=apps";
                    break;
                case "THEME":
                    value = viewModel.settingRepository.getSettingValue("THEME");
                    if (value != null) {
                        break;
                    }
                    value = "0";
                    break;
                case "PRIVACY":
                    value = "https://sites.google.com/view/sample-app-privacy-policy";
                    break;
                // Keys not listed here get an empty value rather than null.
                default:
                    value = "";
                    break;
            }
            int icon = Setting.icons.get(position).intValue();
            list.add(new Setting(id, title, value, icon));
            index = nextIndex;
        }
        // postValue is needed because this runs off the main thread. The whole list is published
        // in one step, never item by item.
        mutableSettings.postValue(list);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new GetSettingsContinuation(viewModel, completion);
    }

    public GetSettingsContinuation(SettingViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

}

package app.viewmodel2;

import com.lornelin.kdramaost.data.Setting;

import g.p.t;

import j.l_2;
import j.q.a.p;
import j.q.b.i_2;

import java.util.ArrayList;
import java.util.List;

@j.o.j.a.e_2(c = "com.lornelin.kdramaost.viewmodels.SettingViewModel$getSettings$1", f = "SettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetSettingsContinuation extends j.o.j.a.h_2 implements p {
    public final SettingViewModel viewModel;

    @Override
    public final Object k(Object scope, Object continuation) {
        j.o.d_2 completion = (j.o.d_2) continuation;
        i_2.e(completion, "completion");
        GetSettingsContinuation thiz = new GetSettingsContinuation(viewModel, completion);
        l_2 unit = l_2.a;
        thiz.n(unit);
        return unit;
    }

    // Builds one setting per title, taking key and icon at the same position, so titles, keys and
    // icons must have equal length and order.
    @Override
    public final Object n(Object result) {
        d.d.b.c.a.V0(result);
        t mutableSettings = this.viewModel.mutableSettings;
        Setting.SettingCompanion companion = Setting.Companion;
        Iterable<String> titles = Setting.titles;
        int size = d.d.b.c.a.J(titles, 10);
        ArrayList list = new ArrayList<>(size);
        int index = 0;
        for (Object titleObj : titles) {
            int nextIndex = index + 1;
            // Guards against index overflow past Integer.MAX_VALUE while counting titles.
            if (index < 0) {
                j.n.b.d();
                throw null;
            }
            Number boxedIndex = Integer.valueOf(index);
            String title = (String) titleObj;
            int position = boxedIndex.intValue();
            companion = Setting.Companion;
            List<String> keys = Setting.keys;
            String id = keys.get(position);
            SettingViewModel viewModel = this.viewModel;
            String key = keys.get(position);
            viewModel.getClass();
            String value;
            switch (key) {
                case "NOTIFY":
                    value = viewModel.settingRepository.getSettingValue("NOTIFY");
                    if (value != null) {
                        break;
                    }
                    // A missing stored value falls back to "1", so notifications default to on.
                    value = "1";
                    break;
                case "REPEAT":
                    value = viewModel.settingRepository.getSettingValue("REPEAT");
                    if (value != null) {
                        break;
                    }
                    // A missing stored value falls back to "1", so repeat defaults to on.
                    value = "1";
                    break;
                case "FROM_DEVELOPER":
                    value = "https://play.google.com/store/search?q=pub%3ASample%20Studio&c=apps";
                    break;
                case "THEME":
                    value = viewModel.settingRepository.getSettingValue("THEME");
                    if (value != null) {
                        break;
                    }
                    // A missing theme falls back to "0".
                    value = "0";
                    break;
                case "PRIVACY":
                    value = "https://sites.google.com/view/sample-app-privacy-policy";
                    break;
                default:
                    // Unknown keys get an empty value rather than a repository lookup.
                    value = "";
                    break;
            }
            int icon = ((Number) Setting.icons.get(position)).intValue();
            list.add(new Setting(id, title, value, icon));
            index = nextIndex;
        }
        // Posted rather than set, because this runs off the main thread.
        mutableSettings.h(list);
        return l_2.a;
    }

    @Override
    public final j.o.d_2<l_2> e(Object value, j.o.d_2<?> completion) {
        i_2.e(completion, "completion");
        return (j.o.d_2<l_2>) (j.o.d_2) new GetSettingsContinuation(viewModel, completion);
    }

    public GetSettingsContinuation(SettingViewModel viewModel, j.o.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

}

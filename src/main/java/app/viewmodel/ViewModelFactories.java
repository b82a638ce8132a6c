package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import g.w.c;

import j.q.b.i_2;

public final class ViewModelFactories {
    public static final ViewModelFactories INSTANCE = new ViewModelFactories();

    /**
     * The bundle argument and the defaults mask are ignored. Default args are always null, and
     * owner serves as both owner and registry owner.
     */
    public static g.p.a createVideoFactory$default(ViewModelFactories viewModelFactories, Context context, c owner, Bundle bundle, int defaults) {
        int bundleDefaulted = defaults & 4;
        i_2.e(context, "context");
        i_2.e(owner, "owner");
        return new VideoViewModelFactory(context, owner, null, owner, null);
    }

    /**
     * Same defaults as the video factory. Saved state starts empty, with no default arguments.
     */
    public static g.p.a createSettingFactory$default(ViewModelFactories viewModelFactories, Context context, c owner, Bundle bundle, int defaults) {
        int bundleDefaulted = defaults & 4;
        i_2.e(context, "context");
        i_2.e(owner, "owner");
        return new SettingViewModelFactory(context, owner, null, owner, null);
    }
}

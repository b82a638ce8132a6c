package app.viewmodel;

import j.m_2;
import j.q.b.i_2;

public final class Interpolators {
    /**
     * Lazy holder, so the interpolator is built on first use and then shared.
     */
    public static final j.d_2 interpolator$delegate;

    static {
        InterpolatorInitializer interpolatorInitializer = InterpolatorInitializer.INSTANCE;
        i_2.e(interpolatorInitializer, "initializer");
        interpolator$delegate = new m_2<>(interpolatorInitializer);
    }
}

/*
 * Holds the shared easing curve, which InterpolatorInitializer creates on the first getValue and
 * which is reused afterwards. LazyKt.lazy's default mode synchronises that first creation.
 */
package app.viewmodel;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class Interpolators {
    public static final kotlin.Lazy interpolator;

    static {
        InterpolatorInitializer interpolatorInitializer = InterpolatorInitializer.INSTANCE;
        Intrinsics.checkNotNullParameter(interpolatorInitializer, "initializer");
        interpolator = LazyKt.lazy(interpolatorInitializer);
    }
}

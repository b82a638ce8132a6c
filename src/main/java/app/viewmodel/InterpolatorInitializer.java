/*
 * Produces the cubic-Bezier easing used by the slide-up transition, as a Function0 that a Lazy can
 * invoke once.
 */
package app.viewmodel;

import android.os.Build;
import android.view.animation.PathInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class InterpolatorInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final InterpolatorInitializer INSTANCE = new InterpolatorInitializer();

    public InterpolatorInitializer() {
        super(0);
    }

    @Override // Function0.invoke
    public Object invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Control points (0,0) and (0.2,1) make motion start fast and ease into the end. API
            // 21 and up uses the framework class; older versions use the compat one with the same
            // curve.
            return new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
        }
        return PathInterpolatorCompat.create(0.0f, 0.0f, 0.2f, 1.0f);
    }
}

package app.viewmodel;

import android.os.Build;
import android.view.animation.PathInterpolator;

public final class InterpolatorInitializer extends j.q.b.j_2 implements j.q.a.a {
    public static final InterpolatorInitializer INSTANCE = new InterpolatorInitializer();

    public InterpolatorInitializer() {
        super(0);
    }

    @Override // j.q.a.a
    public Object b() {
        // PathInterpolator exists only from API 21. Older devices get the compat class with the
        // same control points.
        if (Build.VERSION.SDK_INT >= 21) {
            return new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
        }
        return new g.i.j.z.a(0.0f, 0.0f, 0.2f, 1.0f);
    }
}

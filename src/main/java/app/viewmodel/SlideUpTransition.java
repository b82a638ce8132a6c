package app.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import g.y.l0;
import g.y.l_2;
import g.y.z;

import j.q.b.i_2;

/**
 * Shared-element-style transition that runs the parent animation together with an upward slide
 * from half the view's height, over 150 ms.
 */
public final class SlideUpTransition extends l_2 {
    public SlideUpTransition() {
        super(1);
        i = 150L;
        j_3 = (TimeInterpolator) Interpolators.interpolator$delegate.getValue();
        z propagation = new z();
        propagation.c = 80;
        propagation.b = 1.0F;
        D = propagation;
    }

    @Override // g.y.l_2
    public Animator r(ViewGroup sceneRoot, l0 startValues, l0 endValues) {
        i_2.e(sceneRoot, "sceneRoot");
        // Prefers the start view and falls back to the end view. With neither, there is nothing to
        // animate.
        View view = startValues != null ? startValues.b : null;
        if (view == null && endValues != null) {
            view = endValues.b;
        }
        if (view == null) {
            return null;
        }
        Animator animator = super.r(sceneRoot, startValues, endValues);
        if (animator == null) {
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Starts half a height below, e.g. a 200 px view starts at +100 px, and settles at its
        // laid-out position.
        animatorSet.playTogether(animator, ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getHeight() * 0.5f, 0.0f));
        return animatorSet;
    }
}

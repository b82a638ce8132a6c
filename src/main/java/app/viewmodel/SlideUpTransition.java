/*
 * Fade-in transition that also slides each view up into place. The constructor sets a 150 ms
 * duration, the shared decelerating interpolator, and a bottom-side propagation that staggers
 * start times by position. createAnimator pairs the Fade's own animation with a vertical move.
 */
package app.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;
import androidx.transition.Fade;
import androidx.transition.SidePropagation;

import kotlin.jvm.internal.Intrinsics;

public final class SlideUpTransition extends Fade {
    public SlideUpTransition() {
        super(Fade.IN);
        setDuration(150L);
        setInterpolator((TimeInterpolator) Interpolators.interpolator.getValue());
        SidePropagation propagation = new SidePropagation();
        propagation.setSide(Gravity.BOTTOM);
        propagation.setPropagationSpeed(1.0F);
        setPropagation(propagation);
    }

    @Override // Transition.createAnimator
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        Intrinsics.checkNotNullParameter(sceneRoot, "sceneRoot");
        // The view comes from the start values, falling back to the end values; with neither,
        // nothing is animated.
        View view = startValues != null ? startValues.view : null;
        if (view == null && endValues != null) {
            view = endValues.view;
        }
        if (view == null) {
            return null;
        }
        Animator animator = super.createAnimator(sceneRoot, startValues, endValues);
        // When Fade returns no animator, no slide is added either.
        if (animator == null) {
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators run together, and the view starts half its height below its final spot.
        // For example, a 200 px row starts 100 px lower and moves to 0.
        animatorSet.playTogether(animator, ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getHeight() * 0.5f, 0.0f));
        return animatorSet;
    }
}

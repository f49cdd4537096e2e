/*
 * Animation listener that, on every frame, hands the animator's current value to setAlpha on the
 * target's L.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final AlphaSource target;

    public AlphaAnimator(AlphaSource target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ul0 delegate = target;
        delegate.getClass();

        // Requires a Float-valued animator, such as one built with ofFloat; any other value type
        // throws ClassCastException here.
        float animatedFraction = (Float) animator.getAnimatedValue();
        delegate.L.setAlpha(animatedFraction);
    }
}

/*
 * Fades the owner's target in by setting its alpha from each animator frame's animated fraction.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        H01.F(animator, "");
        float animatedFraction = animator.getAnimatedFraction();
        // Scales 0..1 to 0..255 and truncates: fraction 0.5 gives 127, and only 1.0 gives 255.
        this.owner.fadingTarget.setAlpha((int) (animatedFraction * (float) 255));

    }

    public final FadeAnimationHost owner;

    public AlphaFadeUpdateListener(FadeAnimationHost owner) {
        this.owner = owner;
    }
}

/*
 * Fades the host's view out as an animator runs: alpha goes from 255 down to 0 as the animated
 * fraction rises from 0 to 1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadeTarget host;

    public FadeUpdateListener(FadeTarget host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(animator, "");
        float animatedFraction = animator.getAnimatedFraction();
        // The cast truncates, so a fraction of 0.5 gives 127.5, which is stored as 127.
        this.host.view.setAlpha((int)((1.0F - animatedFraction) * 255.0F));
    }
}

/*
 * Copies each float value from a ValueAnimator into a view's alpha, with kind choosing the target.
 * Kind 0 fades the targetView held by an AlphaFadeOwner. Any other kind sets the alpha of a
 * FlashOverlayView and also logs each value.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AlphaUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                // The cast has to match kind, or it throws ClassCastException. The getClass call
                // fails fast on a null target. The animator must produce Float values for the
                // unboxing cast to work.
                final Owner owner = (AlphaFadeOwner)this.target;
                owner.getClass();
                owner.targetView.setAlpha((float)valueAnimator.getAnimatedValue());
                return;
            }
            default: {
                final FlashOverlayView flashView = (FlashOverlayView)this.target;
                flashView.getClass();
                Log2.debug("ScreenFlashView", "animateToFullOpacity: value = " + (float)valueAnimator.getAnimatedValue());
                flashView.setAlpha((float)valueAnimator.getAnimatedValue());
                return;
            }
        }
    }
}

/*
 * Drives a fade-and-slide animation: on each frame it fades one view out and shifts another right
 * by its own width times the progress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeSlideListener2
implements ValueAnimator.AnimatorUpdateListener {
    public final View fadingView;
    public final View slidingView;

    public FadeSlideListener2(View view, View view2) {
        this.fadingView = view;
        this.slidingView = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        NullChecks.checkNotNullParameter(valueAnimator, "it");
        float f = valueAnimator.getAnimatedFraction();
        View view = this.fadingView;
        // The fading view is optional; a null one is skipped.
        if (view != null) {
            view.setAlpha(1.0f - f);
        }
        View view2 = this.slidingView;
        // At fraction 0.5, a 200-pixel-wide view sits 100 pixels to the right.
        view2.setTranslationX(view2.getWidth() * f);
    }
}

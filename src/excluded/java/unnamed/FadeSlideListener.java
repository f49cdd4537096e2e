/*
 * Animator listener that fades one view in and slides another up into place as the animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final View fadeView;
    public final View slideView;

    public FadeSlideListener(View view, View view2) {
        this.fadeView = view;
        this.slideView = view2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        H01.F(valueAnimator, "anim");
        float f = valueAnimator.getAnimatedFraction();
        View view = this.fadeView;
        // The fade view is optional and skipped when null.
        if (view != null) {
            view.setAlpha(f);
        }
        View view2 = this.slideView;
        // Offset shrinks with progress: height 200 at fraction 0.25 gives 150 pixels down,
        // reaching 0 at the end.
        if (view2.getHeight() > 0) {
            view2.setTranslationY((1.0f - f) * view2.getHeight());
        } else if (f == 1.0f) {
            view2.setTranslationY(0.0f);
        }
    }
}

/*
 * Pushes each frame of a ValueAnimator into the wrapped media UI view: the frame's animated value
 * is stored on the view, which is then invalidated so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ControlsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final androidx.media3.ui.com9 view;

    public ControlsAnimationListener(androidx.media3.ui.com9 view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        androidx.media3.ui.com9 animatedView = this.view;
        animatedView.getClass();
        // The cast assumes a Float animator; an int-valued animator would throw ClassCastException
        // here.
        animatedView.E = (Float) valueAnimator.getAnimatedValue();
        animatedView.invalidate(animatedView.C);
    }
}

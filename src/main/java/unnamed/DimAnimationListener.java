/*
 * Updates a BottomSheet on each animation frame. As the animated fraction rises from 0 to 1, the
 * dimmer view fades out and the frame's vertical translation grows linearly to slideRange.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.ixratia.app.design.BottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class DimAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheet sheet;
    public final float slideRange;

    public DimAnimationListener(BottomSheet bottomSheet, float f) {
        this.sheet = bottomSheet;
        this.slideRange = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "");
        float animatedFraction = valueAnimator.getAnimatedFraction();
        BottomSheet bottomSheet = this.sheet;
        View view = bottomSheet.getDimmer();
        if (view != null) {
            view.setAlpha(1.0f - animatedFraction);
            // A draggable sheet's container alpha follows the fraction, while a non-draggable one
            // stays fully opaque; at fraction 0.25 the dimmer alpha is 0.75 and a draggable
            // container's alpha is 0.25.
            float f = bottomSheet.getDraggable() ? animatedFraction : 1.0f;
            bottomSheet.getContainer().setAlpha(f);
            bottomSheet.getFrame().setTranslationY(this.slideRange * animatedFraction);
            return;
        }
        // A null dimmer is treated as an uninitialized Kotlin lateinit property; the helper
        // throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("dimmer");
        throw null;
    }
}

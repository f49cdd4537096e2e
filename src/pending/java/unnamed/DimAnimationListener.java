package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.ixratia.app.design.BottomSheet;

public final class DimAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheet sheet;
    public final float slideRange;

    public DimAnimationListener(BottomSheet bottomSheet, float f) {
        this.sheet = bottomSheet;
        this.slideRange = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        W61<Object>[] kPropertyArr = BottomSheet.delegatedProperties;
        H01.F(valueAnimator, "");
        float animatedFraction = valueAnimator.getAnimatedFraction();
        BottomSheet bottomSheet = this.sheet;
        View view = bottomSheet.dimmer;
        if (view != null) {
            view.setAlpha(1.0f - animatedFraction);
            float f = bottomSheet.draggable ? animatedFraction : 1.0f;
            bottomSheet.container.setAlpha(f);
            bottomSheet.frame.setTranslationY(this.slideRange * animatedFraction);
            return;
        }
        H01.d("dimmer");
        throw null;
    }
}

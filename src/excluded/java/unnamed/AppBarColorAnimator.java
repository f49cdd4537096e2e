/*
 * Animation listener that, on each frame, mixes the default colours of two colour lists by the
 * animated value. It stores the mix in a holder, passes it to the layout's r when the layout's s
 * equals this listener's tint id, and then notifies the layout's n listeners.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ColorStateList fromColors;
    public final ColorStateList toColors;
    public final ColorHolder colorHolder;
    public final Integer tintId;
    public final AppBarLayout layout;

    public AppBarColorAnimator(
        AppBarLayout layout,
        ColorStateList fromColors,
        ColorStateList toColors,
        ColorHolder colorHolder,
        Integer tintId
    ) {
        this.layout = layout;
        this.fromColors = fromColors;
        this.toColors = toColors;
        this.colorHolder = colorHolder;
        this.tintId = tintId;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int i = AppBarLayout.v;
        AppBarLayout appBarLayout = layout;
        appBarLayout.getClass();

        // Expects a Float-valued animator, and the value is used directly as the mixing fraction
        // that lx3.a receives between the start and end colours.
        float animatedFraction = (Float) animator.getAnimatedValue();
        int blendedColor = lx3.a(
            fromColors.getDefaultColor(),
            animatedFraction,
            toColors.getDefaultColor()
        );
        // Only the default colours take part, so per-state entries of either list are lost and the
        // holder receives a single-colour list.
        ColorStateList blendedColorList = ColorStateList.valueOf(blendedColor);
        colorHolder.setColor(blendedColorList);

        if (appBarLayout.r != null) {
            Integer expectedTintId = appBarLayout.s;
            // A null s never matches, even when tintId is also null, because equals is only called
            // on a non-null s.
            if (expectedTintId != null && expectedTintId.equals(tintId)) {
                Zf0.h(appBarLayout.r, blendedColor);
            }
        }

        if (!appBarLayout.n.isEmpty()) {
            // n must be an ArrayList at runtime, and C is called for every listener only while the
            // holder's state colour is non-null.
            for (AppBarLayout.CoM3 listener : (ArrayList<AppBarLayout.CoM3>) appBarLayout.n) {
                if (colorHolder.state.color != null) {
                    listener.C();
                }
            }
        }
    }
}

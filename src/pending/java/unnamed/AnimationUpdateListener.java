/*
 * Animator update listener with two behaviours chosen by kind, each driven by the animated
 * fraction, which runs from 0 to 1, on every frame. Kind 0 moves a view's top and bottom margins
 * between the offsets held in a SlideState. Any other kind animates a side menu: it updates its
 * clip outline, shifts its content down, and blends its background between two colours.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public AnimationUpdateListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                // For this kind, first holds the direction and second the SlideState; the other
                // kind uses first as the menu and second as the view to invalidate.
                SlideState.Direction direction = (SlideState.Direction) this.first;
                SlideState state = (SlideState) this.second;
                int offset;
                if (direction == SlideState.Direction.NORMAL) {
                    // NORMAL counts down from startOffset; for example, start 100, distance 40 and
                    // fraction 0.5 give 80. The other direction counts up from endOffset. The int
                    // cast truncates the product toward zero.
                    offset = state.startOffset - ((int) (valueAnimator.getAnimatedFraction() * state.distance));
                } else {
                    offset = state.endOffset + ((int) (valueAnimator.getAnimatedFraction() * state.distance));
                }
                // The same offset is applied to both the top and bottom margins.
                ViewMargins.setVerticalMargins(state.view, offset, offset);
                return;
            }
            default: {
                float fraction = valueAnimator.getAnimatedFraction();
                SideMenuView menuView = (SideMenuView) this.first;
                ClipOutlineProvider clipOutlineProvider = menuView.outlineProvider;
                // Both provider fields are set before the outline is invalidated, so the outline
                // recomputed from the provider uses this frame's fraction.
                clipOutlineProvider.enabled = false;
                clipOutlineProvider.fraction = fraction;
                ((View) this.second).invalidateOutline();
                // The downward shift grows linearly with the fraction and reaches cornerRadius at
                // the end.
                float startPoint = menuView.cornerRadius * fraction;
                menuView.contentContainer.setTranslationY(startPoint);
                // A new ColorDrawable is created each frame with the colour that ColorMath.blend
                // returns for this fraction.
                ColorDrawable drawable = new ColorDrawable(ColorMath.blend(menuView.brandedBackgroundColor, fraction, menuView.whiteColor));
                menuView.menuLayout.setBackground(drawable);
                return;
            }
        }
    }
}

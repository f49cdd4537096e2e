/*
 * Shows the bottom shadow view only while the image view's bottom edge lies below the visible part
 * of the scroll container, and rechecks this on every scroll.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ScrollShadowListener implements View.OnScrollChangeListener {
    public final View $imageView;
    public final ViewHolder $holder;

    public ScrollShadowListener(View $imageView, ViewHolder $holder) {
        this.$imageView = $imageView;
        this.$holder = $holder;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int bottom = this.$imageView.getBottom();
        BaseInAppNotificationView viewController = this.$holder;
        View scrollContainer = viewController.scrollContainer;
        // An unset container or shadow view throws UninitializedPropertyAccessException instead of
        // returning.
        if (scrollContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollContainer");
            throw null;
        }
        // With bottom 1200, container height 800 and scrollY 300, remaining is 100 and the shadow
        // shows. At scrollY 400 remaining is 0 and the shadow is gone.
        int remaining = bottom - (scrollContainer.getHeight() + scrollY);
        View bottomShadowView = viewController.bottomShadow;
        if (bottomShadowView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomShadowView");
            throw null;
        }
        bottomShadowView.setVisibility(remaining > 0 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Scroll listener that sets one view's elevation from the gap between another view's bottom and
 * the scroll view's height plus scroll offset, raising it linearly and capping it at maxElevation.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ElevationScrollListener implements NestedScrollView.CoM3 {
    public final View shadowView;
    public final NestedScrollView scrollView;
    public final View elevatedView;
    public final float minOffset;
    public final float maxElevation;
    public final float scrollRange;

    public ElevationScrollListener(
            View shadowView, NestedScrollView scrollView, View elevatedView,
            float minOffset, float maxElevation, float scrollRange) {
        this.shadowView = shadowView;
        this.scrollView = scrollView;
        this.elevatedView = elevatedView;
        this.minOffset = minOffset;
        this.maxElevation = maxElevation;
        this.scrollRange = scrollRange;
    }

    @Override
    public final void C(NestedScrollView v, int scrollY) {
        ParameterChecks.checkNotNull(v, "<unused var>");
        int shadowBottom = this.shadowView.getBottom();
        NestedScrollView scrollViewEl = this.scrollView;
        // The gap is computed in ints, then widened; below minOffset it scales linearly, so with
        // maxElevation 8 and scrollRange 16 a gap of 4 gives elevation 2, and a gap of 0 gives
        // none.
        float visibleHeight = shadowBottom - scrollViewEl.getHeight() - scrollY;
        float elevation;
        if (visibleHeight < this.minOffset) {
            elevation = this.maxElevation / this.scrollRange * visibleHeight;
        } else {
            elevation = this.maxElevation;
        }
        this.elevatedView.setElevation(elevation);
    }
}

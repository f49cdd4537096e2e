/*
 * Pushes window insets into MotionLayout constraint sets: for each listed id it fetches a
 * ConstraintSet and sets the view's bottom and/or top margin to its initial margin plus the inset
 * on that side. The insets object is returned as received.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class InsetsListener implements Function4 {
    public final int[] ids;
    public final MotionLayout layout;
    public final boolean applyBottom;
    public final boolean applyTop;

    public InsetsListener(int[] ids, MotionLayout layout, boolean applyBottom, boolean applyTop) {
        this.ids = ids;
        this.layout = layout;
        this.applyBottom = applyBottom;
        this.applyTop = applyTop;
    }

    @Override
    public final Object invoke(Object viewArg, Object insetsArg, Object paddingArg, Object marginArg) {
        View view = (View) viewArg;
        WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) insetsArg;
        ViewPadding unused = (ViewPadding) paddingArg;
        ViewMargin initialMargin = (ViewMargin) marginArg;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsetsCompat, "windowInsetsCompat");
        Intrinsics.checkNotNullParameter(unused, "<unused var>");
        Intrinsics.checkNotNullParameter(initialMargin, "initialMargin");
        // One Insets value serves every id and both sides.
        Insets insets = windowInsetsCompat.impl.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // An empty ids array changes nothing; the flags are checked for each id, so both sides may
        // be set on the same set.
        for (int i : this.ids) {
            androidx.constraintlayout.widget.ConstraintSet constraintSet = this.layout.r(i);
            if (this.applyBottom) {
                // 4 is the bottom anchor.
                constraintSet.p(view.getId(), 4, initialMargin.bottom + insets.bottom);
            }
            if (this.applyTop) {
                // 3 is the top anchor.
                constraintSet.p(view.getId(), 3, initialMargin.top + insets.top);
            }
        }
        return windowInsetsCompat;
    }
}

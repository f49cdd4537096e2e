/*
 * Inset callback for a BottomSheet's view that moves the bottom inset into either the bottom
 * padding or the bottom margin. It starts from the view's initial padding and margins on each
 * call, so repeated calls don't add up. If the sheet is not collapsible or the keyboard is hidden,
 * the padding takes the inset only when the title is visible, and the margins return to their
 * initial values. If the sheet is collapsible and the keyboard is shown, the padding is reset and
 * the inset goes to the bottom margin. The received insets are returned.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.design.BottomSheet;

public final class InsetsPaddingListener implements Function4 {
    public final BottomSheet sheet;

    public InsetsPaddingListener(BottomSheet bottomSheet) {
        this.sheet = bottomSheet;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        BottomSheet bottomSheet;
        View view = (View) o;
        WindowInsetsCompat insetsCompat = (WindowInsetsCompat) o1;
        InitialPadding initialPadding = (InitialPadding) o2;
        InitialMargin initialMargin = (InitialMargin) o3;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insetsCompat, "insetsCompat");
        Intrinsics.checkNotNullParameter(initialPadding, "initialPadding");
        Intrinsics.checkNotNullParameter(initialMargin, "initialMargin");
        bottomSheet = this.sheet;
        // 7 selects the system bars, 15 adds the IME (8) to them
        Insets insets = insetsCompat.getInsets(bottomSheet.getCollapsible() ? 15 : 7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        boolean imeVisible = insetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        int paddingBottom = initialPadding.bottom;
        int paddingRight = initialPadding.right;
        int paddingTop = initialPadding.top;
        int paddingLeft = initialPadding.left;
        int marginBottom = initialMargin.bottom;
        int marginEnd = initialMargin.right;
        int marginTop = initialMargin.top;
        int marginStart = initialMargin.left;
        int insetBottom = insets.bottom;
        // For example, an initial bottom padding of 16 and an inset of 48 with the title visible
        // gives a padding of 64. A collapsible sheet with the keyboard shown, a bottom margin of 0
        // and an inset of 300 gets a margin of 300 instead.
        if (!imeVisible || !bottomSheet.getCollapsible()) {
            int i5 = paddingBottom + (bottomSheet.getTitleVisible() ? insetBottom : 0);
            view.setPadding(paddingLeft, paddingTop, paddingRight, i5);
            ViewInflation.setMargins2(view, marginStart, marginTop, marginEnd, marginBottom);
        } else {
            int i6 = marginBottom + insetBottom;
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            ViewInflation.setMargins2(view, marginStart, marginTop, marginEnd, i6);
        }
        return insetsCompat;
    }
}

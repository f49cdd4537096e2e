package unnamed;

import android.view.View;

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
        MaxReflectHandler.checkParameterNotNull(view, "view");
        MaxReflectHandler.checkParameterNotNull(insetsCompat, "insetsCompat");
        MaxReflectHandler.checkParameterNotNull(initialPadding, "initialPadding");
        MaxReflectHandler.checkParameterNotNull(initialMargin, "initialMargin");
        bottomSheet = this.sheet;
        // 7 selects the system bars, 15 adds the IME (8) to them
        Insets3 i3 = insetsCompat.impl.getInsets(bottomSheet.collapsible ? 15 : 7);
        MaxReflectHandler.checkValueNotNull(i3, "getInsets(...)");
        boolean z = insetsCompat.impl.isVisible(8);
        int paddingBottom = initialPadding.bottom;
        int paddingRight = initialPadding.right;
        int paddingTop = initialPadding.top;
        int paddingLeft = initialPadding.left;
        int marginBottom = initialMargin.bottom;
        int marginEnd = initialMargin.right;
        int marginTop = initialMargin.top;
        int marginStart = initialMargin.left;
        int i4 = i3.bottom;
        if (!z || !bottomSheet.collapsible) {
            int i5 = paddingBottom + (bottomSheet.titleVisible ? i4 : 0);
            view.setPadding(paddingLeft, paddingTop, paddingRight, i5);
            MarginUtils.setMargins(view, marginStart, marginTop, marginEnd, marginBottom);
        } else {
            int i6 = marginBottom + i4;
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            MarginUtils.setMargins(view, marginStart, marginTop, marginEnd, i6);
        }
        return insetsCompat;
    }
}

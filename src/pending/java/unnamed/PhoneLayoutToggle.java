/*
 * Focus-change callback taking a view and a focused flag. When focus is gained, it sends a
 * FieldFocus for LayoutType.PHONE to the ContactInfoBottomSheet; losing focus does nothing. It
 * returns Unit in both cases.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class PhoneLayoutToggle implements TwoArgFunction {
    public final ContactInfoBottomSheet controller;

    public PhoneLayoutToggle(ContactInfoBottomSheet contactInfoBottomSheet) {
        controller = contactInfoBottomSheet;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        View view = (View) p1;
        // Unboxing means a null flag throws NullPointerException.
        boolean focused = (Boolean) p2;
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        if (focused) {
            LayoutType phone = LayoutType.PHONE;
            FieldAction.FieldFocus focus = new FieldAction.FieldFocus(phone);
            controller.applyFocus(focus);
        }
        return Unit.INSTANCE;
    }
}

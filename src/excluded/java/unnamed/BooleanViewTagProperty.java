/*
 * A Boolean view property read and written through t13.lpT2, whose L tells whether two values
 * differ.
 */
package unnamed;

import android.view.View;

public final class BooleanViewTagProperty extends t13.com9 {
    @Override
    public final Object C(View view) {
        return t13.lpT2.Code(view);
    }

    @Override
    public final void Code(View view, Object obj) {
        t13.lpT2.L(view, (Boolean) obj);
    }

    // A null value counts as false
    @Override
    public final boolean L(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        // So null against false gives false, meaning no difference, while null against true gives
        // true.
        return !((bool != null && bool.booleanValue()) == (bool2 != null && bool2.booleanValue()));
    }

    public BooleanViewTagProperty(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }
}

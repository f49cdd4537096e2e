/*
 * On every scroll change, tells a BooleanCallback whether the view is scrolled down from its top.
 */
package unnamed;

import android.view.View;

public final class ScrollChangeListener2 implements View.OnScrollChangeListener {
    public final BooleanCallback callback;

    public ScrollChangeListener2(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onScrollChange(View view, int n, int n2, int n3, int n4) {
        // n2 is the new vertical offset in View.OnScrollChangeListener's argument order, so an
        // offset of 0 reports false and any positive offset reports true.
        Boolean canScrollDown = Boolean.valueOf(n2 > 0);
        this.callback.invoke(canScrollDown);
    }
}

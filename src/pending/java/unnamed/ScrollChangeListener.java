/*
 * On every scroll change, tells the callback whether the view is scrolled down from its top,
 * meaning scrollY is above zero.
 */
package unnamed;

import android.view.View;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final SwitchCallback callback;

    public ScrollChangeListener(SwitchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Boolean scrolled = scrollY > 0;
        callback.invoke(scrolled);
    }
}

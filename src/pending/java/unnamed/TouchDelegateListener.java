/*
 * Forwards each touch on the view to the owning pager handler's gesture detector and returns the
 * detector's result, so the event counts as consumed only when the detector reports that it
 * handled it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDelegateListener implements View.OnTouchListener {
    public final PagerTouchHandler owner;

    public TouchDelegateListener(PagerTouchHandler pagerTouchHandler) {
        this.owner = pagerTouchHandler;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        return this.owner.gestureDetector.onTouchEvent(event);
    }
}

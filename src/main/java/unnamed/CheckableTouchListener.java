/*
 * Touch listener that passes events to a GestureDetector only while the touched view is checked.
 * Otherwise it returns false and leaves the event unconsumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckableTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public CheckableTouchListener(final GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The view must implement Checkable, or this cast throws ClassCastException.
        if (((Checkable) view).isChecked()) {
            // The detector's own return value decides whether the event counts as consumed.
            return gestureDetector.onTouchEvent(event);
        } else {
            return false;
        }
    }
}

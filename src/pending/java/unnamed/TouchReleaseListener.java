/*
 * Calls onRelease on the held view holder when a touch ends with ACTION_UP. It returns true for
 * every touch event, so every event is consumed, including those it does nothing with.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchReleaseListener implements View.OnTouchListener {
    public final SwipeDismissViewHolder target;

    public TouchReleaseListener(SwipeDismissViewHolder holder) {
        this.target = holder;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        ReleaseHandler holder = null;
        if (event.getAction() == MotionEvent.ACTION_UP) holder = this.target;
        if (holder != null) holder.onRelease();
        return true;
    }
}

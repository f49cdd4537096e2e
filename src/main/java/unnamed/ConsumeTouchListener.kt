package unnamed

import android.view.MotionEvent
import android.view.View

/** Consumes every touch, so nothing under or inside the view receives it. */
class ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = true
}

package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ixratia.app.architecture.screens.sidemenu.InterceptingMoveFrameLayout

/**
 * The touch listener of an InterceptingMoveFrameLayout: a listener that consumes an event keeps it
 * from onTouchEvent, so the stored down event is freed here first. Written from its caller.
 */
class TouchListenerWrapper(
    private val layout: InterceptingMoveFrameLayout,
    private val listener: View.OnTouchListener,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        layout.clearLastDownEvent(event)
        return listener.onTouch(v, event)
    }
}

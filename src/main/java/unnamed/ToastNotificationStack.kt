package unnamed

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixratia.commons.ui.SwipeDismissFrameLayout

/**
 * Shows the queued toasts one after another in the activity's toast area. A toast goes away after
 * its duration or when swiped off, and then the next one is shown.
 */
class ToastNotificationStack(private val scheduler: ToastScheduler, private val view: SwipeDismissFrameLayout) {
    val queue = ArrayDeque<ToastNotification>()
    var current: ToastNotification? = null
    private val hideCurrent = Runnable { hide() }

    init {
        view.onDismiss = { hide() }
    }

    fun showNext() {
        val toast = queue.removeFirstOrNull() ?: return
        current = toast
        view.removeAllViews()
        view.addView(
            TextView(view.context).apply { text = toast.message },
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP),
        )
        view.visibility = View.VISIBLE
        scheduler.schedule(toast.durationMillis, hideCurrent)
    }

    private fun hide() {
        scheduler.cancel(hideCurrent)
        view.removeAllViews()
        current = null
        showNext()
    }
}

/*
 * Inflates a layout into a swipe-dismiss frame and slides it vertically. hide moves the view up by
 * its height plus its top margin over 300 ms and then runs an end action. animateOut starts from
 * that hidden offset and slides back to zero. Both cast the view's layout params to
 * MarginLayoutParams, and listeners is the same holder as listenerHolder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.ixratia.commons.ui.SwipeDismissFrameLayout

public open class SwipeDismissHolder(
    @JvmField public val viewModel: Navigable,
    @JvmField public val layout: SwipeDismissFrameLayout,
    layoutId: Int,
) {
    @JvmField
    public val view: View

    @JvmField
    public val listenerHolder: ListenerHolder<SwipeDismissCallback>

    @JvmField
    public val listeners: ListenerHolder<SwipeDismissCallback>

    init {
        val inflated = LayoutInflater.from(layout.context).inflate(layoutId, layout, false)
        ImeUtils.setupImeInsetsHandler(inflated, false, false, 7)
        view = inflated
        listenerHolder = ListenerHolder(SwipeDismissCallback::class.java)
        listeners = listenerHolder
    }

    public fun hide() {
        val onEnd = ActionInvoker3(7, this)
        val view = view
        val topMargin = (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        val animate = view.animate()
        // A 200 px view with a 16 px top margin moves to -216, fully above its resting top.
        animate.translationY(-view.height.toFloat() - topMargin)
        animate.setDuration(300L)
        animate.setInterpolator(AccelerateDecelerateInterpolator())
        animate.start()
        animate.setListener(EndAnimationListener(onEnd))
    }

    public interface SwipeDismissCallback {
        public fun onDismissed()

        public fun onShowStart()
    }

    public companion object {
        @JvmStatic
        public fun animateOut(swipeDismissHolder: SwipeDismissHolder) {
            val view = swipeDismissHolder.view
            val topMargin = (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            // The view jumps to the hidden offset first, so the slide-in starts from fully above
            // wherever the view currently is.
            view.translationY = -view.height.toFloat() - topMargin
            val animate = view.animate()
            animate.cancel()
            // The animator keeps its listener between animations, so clearing it stops an earlier
            // hide's end action from running when this slide-in ends.
            animate.setListener(null)
            // Ends at the view's own resting position.
            animate.translationY(0f)
            animate.setDuration(300L)
            animate.setInterpolator(AccelerateDecelerateInterpolator())
            animate.start()
        }
    }
}

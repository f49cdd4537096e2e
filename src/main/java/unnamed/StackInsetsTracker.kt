package unnamed

// Written from its callers: RideScreen2 (the heights of its top and bottom view stacks, their
// first values dropped, combined into one inset pair) and the map binder PaddingState, which
// reads the pair as insets.padding.

import android.view.View
import android.view.ViewTreeObserver
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * How far the ride's top and bottom view stacks reach into the map, in pixels: [topHeight] from
 * the top edge, [bottomHeight] from the bottom edge, and [padding] the (top, bottom) pair the map
 * binder pads the map with.
 */
class StackInsetsTracker(val scope: CoroutineScope) {
    val topHeight = MutableStateFlow(0)
    val bottomHeight = MutableStateFlow(0)
    val padding = MutableStateFlow(Pair(0, 0))
}

/**
 * Reports the space the top view of a view stack takes after each layout pass, measured by
 * [measure] from the stack's container and its top view (none: 0).
 */
abstract class StackInsetsObserver(private val onHeight: (Int) -> Unit) {
    private var last: Int? = null
    private var detachPrevious: (() -> Unit)? = null

    protected abstract fun measure(layout: ViewStackFrameLayout, top: View): Int

    fun attach(layout: ViewStackFrameLayout) {
        detachPrevious?.invoke()
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val top = if (layout.childCount == 0) null else layout.getChildAt(layout.childCount - 1)
            val height = if (top == null || top.visibility == View.GONE) 0 else measure(layout, top)
            if (height != last) {
                last = height
                onHeight(height)
            }
        }
        val stateListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                layout.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                layout.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
        if (layout.isAttachedToWindow) layout.viewTreeObserver.addOnGlobalLayoutListener(listener)
        layout.addOnAttachStateChangeListener(stateListener)
        detachPrevious = {
            layout.removeOnAttachStateChangeListener(stateListener)
            layout.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}

/** The top stack reaches down to its top view's bottom edge. */
class TopStackInsetsObserver(onHeight: (Int) -> Unit) : StackInsetsObserver(onHeight) {
    override fun measure(layout: ViewStackFrameLayout, top: View): Int =
        (layout.top + top.bottom).coerceAtLeast(0)
}

/** The bottom stack reaches up to its top view's top edge. */
class BottomStackInsetsObserver(onHeight: (Int) -> Unit) : StackInsetsObserver(onHeight) {
    override fun measure(layout: ViewStackFrameLayout, top: View): Int =
        (layout.height - top.top).coerceAtLeast(0)
}

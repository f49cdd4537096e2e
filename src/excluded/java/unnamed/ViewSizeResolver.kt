package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

interface ViewSizeResolver<T : View> : Resolver {

    /**
     * Returns the current size, or suspends until the view is about to be drawn.
     */
    override suspend fun resolve(): Size2? {
        // A size that is already known is returned at once, without registering a listener.
        return getSize() ?: suspendCancellableCoroutine { cont ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first so it fires only once, even when the
                    // coroutine is no longer active.
                    removePreDrawListener(viewTreeObserver, this)

                    if (!cont.isActive) return true
                    // getSize can still be null on this pass. That null is returned rather than
                    // waiting for another frame.
                    cont.resume(getSize())

                    // Returning true lets the pending draw go ahead.
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Cancellation before the next draw also unregisters the listener, so it does not
            // outlive the caller.
            cont.invokeOnCancellation {
                removePreDrawListener(viewTreeObserver, preDrawListener)
            }
        }
    }

    /** Get the view's width. Return null if the width isn't set. */
    private fun getWidthDimension(): ViewDimension? {
        val params = view.layoutParams

        // Missing layout params count as MATCH_PARENT, which falls through to the measured width.
        val paramSize = params?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val measuredSize = view.width

        val paddingSize = if (usesPadding) {
            view.paddingLeft + view.paddingRight
        } else {
            0
        }

        return resolveDimension(paramSize, measuredSize, paddingSize)
    }

    /** Get the view's height. Return null if the height isn't set. */
    private fun getHeightDimension(): ViewDimension? {
        val params = view.layoutParams

        val paramSize = params?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val measuredSize = view.height

        val paddingSize = if (usesPadding) {
            view.paddingTop + view.paddingBottom
        } else {
            0
        }

        return resolveDimension(paramSize, measuredSize, paddingSize)
    }

    // Prefer the dimens in the following order:
    // 1. A fixed value, directly set by the user. May be -2 (WRAP_CONTENT).
    // 2. Actual size of the view.
    // Padding is subtracted from both; null if nothing is left.
    private fun resolveDimension(paramSize: Int, measuredSize: Int, paddingSize: Int): ViewDimension? =
        when {
            // Param 200 with padding 20 gives Fixed(180). MATCH_PARENT with measured 300 and
            // padding 40 gives Fixed(260). An unmeasured 0 with padding 0 gives null.
            paramSize == ViewGroup.LayoutParams.WRAP_CONTENT -> ViewDimension.WrapContent
            paramSize > paddingSize -> ViewDimension.Fixed(paramSize - paddingSize)
            measuredSize > paddingSize -> ViewDimension.Fixed(measuredSize - paddingSize)
            else -> null
        }

    val view: T

    /** Return true if the view's padding should be considered when calculating the view's size. */
    val usesPadding: Boolean
        get() = true

    fun getSize(): Size2? {
        // Returns null if either dimension cannot be resolved; height is not read when width
        // fails.
        val widthDimen = getWidthDimension() ?: return null
        val heightDimen = getHeightDimension() ?: return null
        return Size2(widthDimen, heightDimen)
    }

    private fun removePreDrawListener(
        viewTreeObserver: ViewTreeObserver,
        listener: ViewTreeObserver.OnPreDrawListener
    ) {
        // An observer captured earlier may no longer be alive. In that case the listener is
        // removed from the view's current observer.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}

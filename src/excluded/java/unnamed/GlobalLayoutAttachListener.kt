package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * Registers itself as a global layout listener on the view while the view is attached to a
 * window, and removes itself again when the view is detached. Each global layout is forwarded
 * to the callback.
 */
internal class GlobalLayoutAttachListener(
    private val view: View,
    private val callback: RootViewAction
) : View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Tracks registration, so the global layout listener is never added twice or removed when
     * absent.
     */
    private var registered = false

    init {
        view.addOnAttachStateChangeListener(this)
        // If the view is already attached, no attach callback will come, so registration happens
        // here.
        if (!registered && view.isAttachedToWindow) {
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
            registered = true
        }
    }

    override fun onGlobalLayout() {
        callback.invoke()
    }

    override fun onViewAttachedToWindow(view: View) {
        if (!registered && this.view.isAttachedToWindow) {
            this.view.viewTreeObserver.addOnGlobalLayoutListener(this)
            registered = true
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        if (registered) {
            // Removed on detach so the observer stops holding and calling this listener.
            this.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            registered = false
        }
    }
}

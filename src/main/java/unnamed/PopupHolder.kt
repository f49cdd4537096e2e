/*
 * Shows an inflated layout in a full-screen popup window over a container. Each call to show
 * builds a new window. If the container is already attached, the window is shown at once;
 * otherwise this holder registers as the container's attach listener and shows the window when the
 * container is attached. Dismiss hides and drops the window, unregisters the listener and then
 * notifies the dismiss listeners.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow

import com.ixratia.wheely.R

abstract class PopupHolder(
    private val container: ViewGroup,
    layoutRes: Int,
    private val dismissOnDetach: Boolean,
) : View.OnAttachStateChangeListener {

    /**
     * Passing false for attach lets the container supply layout params without adding the view to
     * it.
     */
    val contentView: ViewGroup = LayoutInflater.from(container.context).inflate(layoutRes, container, false) as ViewGroup

    private var popupWindow: PopupWindow? = null
    open val animationStyle: Int = R.style.popup_window_default_animation
    val backgroundColor: Int = R.color.black_400
    /** Whether back dismisses the popup; a popup that is not cancelable still consumes back. */
    open val isCancelable: Boolean = true

    private val _dismissListeners = CallbackHolder(OnDismissListener::class.java)
    val listeners: CallbackHolder<OnDismissListener> = _dismissListeners

    open fun show(animate: Boolean) {
        PopupWindow(contentView, MATCH_PARENT, MATCH_PARENT).apply {
            setBackgroundDrawable(ColorDrawable(contentView.context.getColor(backgroundColor)))
            // With clipping off, the window may extend past the screen bounds.
            isClippingEnabled = false
            // A style of 0 turns the show animation off.
            animationStyle = if (animate) this@PopupHolder.animationStyle else 0
            update()
        }.also { popupWindow = it }

        // Showing needs an attached anchor, so an unattached container defers the show to
        // onViewAttachedToWindow.
        if (container.isAttachedToWindow) {
            popupWindow?.showAtLocation(container, Gravity.CENTER, 0, 0)
        } else {
            container.addOnAttachStateChangeListener(this)
        }
    }

    open fun dismiss(animate: Boolean) {
        popupWindow?.apply {
            // Update pushes the chosen style to the showing window so the dismiss uses it.
            animationStyle = if (animate) this@PopupHolder.animationStyle else 0
            update()
            dismiss()
        }?.also { popupWindow = null }

        container.removeOnAttachStateChangeListener(this)
        // Listeners are told even when no window was showing.
        _dismissListeners.proxy.onDismiss()
    }

    override fun onViewAttachedToWindow(v: View) {
        popupWindow?.showAtLocation(container, Gravity.CENTER, 0, 0)
    }

    override fun onViewDetachedFromWindow(v: View) {
    }

    fun interface OnDismissListener {
        fun onDismiss()
    }
}

/*
 * Swaps between the pickup-time view and the pin-pickup view around an animation. When showing,
 * the time view becomes visible as the animation starts. When hiding, the pin view comes back as
 * it ends. Unless the animation was cancelled, the end also re-applies the time text's top and
 * bottom margins through ImeUtils.setMargins, passing zero in the other two slots.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.ixratia.app.ui.widget.pinpickup.PinPickupFixedView

public class PinPickupAnimationListener2(
    view: PinPickupFixedView,
    showing: Boolean,
) : CancelFlagAnimatorListener() {
    @JvmField
    public val showing: Boolean = showing

    @JvmField
    public val view: PinPickupFixedView = view

    override fun onAnimationEnd(animation: Animator) {
        val showing = this.showing
        val view = this.view
        // This runs before the cancelled check, so a cancelled hide still swaps the views back.
        if (!showing) {
            view.pickupTimeView.visibility = View.GONE
            view.pinPickupView.visibility = View.VISIBLE
        }

        if (cancelled) {
            return
        }

        val timeText = view.pickupTimeTimeText
        val topMargin = (timeText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val bottomParams = timeText.layoutParams as? ViewGroup.MarginLayoutParams
        ImeUtils.setMargins(timeText, 0, topMargin, 0, bottomParams?.bottomMargin ?: 0)
    }

    override fun onAnimationStart(animation: Animator) {
        if (showing) {
            val view = this.view
            view.pickupTimeView.visibility = View.VISIBLE
            view.pinPickupView.visibility = View.GONE
        }
    }
}

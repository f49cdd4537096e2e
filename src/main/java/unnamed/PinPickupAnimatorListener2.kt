/*
 * When an animation ends without being cancelled, empties the pin pickup view's time and date
 * texts and resets the time text's margins.
 */
package unnamed

import android.animation.Animator
import android.view.ViewGroup
import com.ixratia.app.ui.widget.pinpickup.PinPickupFixedView

class PinPickupAnimatorListener2(private val pinPickupView: PinPickupFixedView) : CancelFlagAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        // If the cancelled flag is set, the texts and margins stay as they were.
        if (this.cancelled) {
            return
        }
        this.pinPickupView.pickupTimeTimeText.text = ""
        this.pinPickupView.pickupTimeDateText.text = ""
        val pickupTimeTimeText = pinPickupView.pickupTimeTimeText
        // Passes 0 for the second and fourth margin arguments and keeps the current top and bottom
        // margins; each falls back to 0 when the layout params are not MarginLayoutParams.
        ImeUtils.setMargins(
            pickupTimeTimeText,
            0,
            (pickupTimeTimeText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            0,
            (pickupTimeTimeText.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0
        )
    }
}

/*
 * When an animation starts, fills the pin view's time and date texts from the pickup time status
 * that the listener was built with.
 */
package unnamed

import android.animation.Animator
import com.ixratia.app.ui.widget.pinpickup.PinPickupFixedView

class PinPickupAnimationListener(private val view: PinPickupFixedView,
  private  val state: PickupStatus) : CancelFlagAnimatorListener(){

    override fun onAnimationStart(animation: Animator) {
        val context = view.context
        // Throws ClassCastException unless state is a PickupTimeStatus.
        val status = state as PickupStatus.PickupTimeStatus
        view.pickupTimeTimeText.text = DateFormatting.formatTime(context,status.dateTime)
        view.pickupTimeDateText.text = DateFormatting.formatMediumDate(
            context,
            status.dateTime,
        )
    }

}

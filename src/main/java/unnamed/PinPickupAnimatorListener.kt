/*
 * When the animation starts, it writes the state's ETA minutes into the view's ETA text. The cast
 * requires the state to be an EtaStatus.
 */
package unnamed

import android.animation.Animator
import com.ixratia.app.ui.widget.pinpickup.PinPickupFixedView

class PinPickupAnimatorListener(
    val view: PinPickupFixedView,
    val state: PickupStatus
) : CancelFlagAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        view.etaValueText.text = (state as PickupStatus.EtaStatus).etaMinutes.toString()
    }
}

/*
 * On every animation end, cancelled or not, passes the cancel flag and the visibility target to
 * startPendingAnimation.
 */
package com.ixratia.app.ui.widget.pinpickup

import android.animation.Animator
import unnamed.CancelFlagAnimatorListener

class PinAnimationEndListener(
    private val pinPickupView: PinPickupFixedView,
    private val visible: Boolean,
) : CancelFlagAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        pinPickupView.startPendingAnimation(cancelled, visible)
    }
}

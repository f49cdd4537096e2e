/*
 * Resets the pin view's animation fraction to 0 when an animation ends without being cancelled.
 */
package com.ixratia.app.ui.widget.pinpickup

import android.animation.Animator
import unnamed.CancelFlagAnimatorListener

class FractionResetListener(private val pinPickupView: PinPickupFixedView) : CancelFlagAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) return

        pinPickupView.currentAnimationFraction = 0f
    }
}

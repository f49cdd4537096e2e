/*
 * Handles clicks in two ways chosen by variant, and casts the three stored values to different
 * types in each case. Variant 0 builds an AnalyticsAttached chat action that carries a
 * PassengerContact made from the name and the phone number, and sends it to the bottom sheet. Any
 * other variant first runs the stored callback and then animates the view's bottom margin down by
 * the snackbar's height.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.Snackbar

/**
 * Click listener shared by two call sites: [variant] 0 dispatches the passenger contact,
 * any other value runs the snackbar action and animates the anchored view's bottom margin back.
 */
internal class ClickListener2(
    private val receiver: Any,
    private val argument: Any,
    private val payload: Any,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View) {

        when (variant) {
            0 -> {
                val contactInfo = payload as Action4.ContactInfo
                val phone = contactInfo.phoneNumber
                val name = argument as String
                val action = ChatInputAction.AnalyticsAttached(
                    source = PassengerContact(name, phone, null),
                    analyticsInfo = null,
                    context = contactInfo.rideContext
                )
                (receiver as ContactInfoBottomSheet).dispatchAction(action)
            }

            else -> {
                (receiver as () -> Unit).invoke()
                val view = (argument as KeyboardInsets.Holder).view
                val snackbarHeight = (payload as Snackbar).view.height
                KeyboardInsets.animating = false
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                val bottomMargin = params.bottomMargin
                // Animates from the current margin to that margin minus the snackbar height over
                // 100 ms. For example, a 300 px margin and a 120 px snackbar animate down to 180.
                // MarginAnimationListener gets each frame together with the params and the view.
                ValueAnimator.ofInt(bottomMargin, bottomMargin - snackbarHeight).let { valueAnimator ->
                    valueAnimator.duration = 100
                    valueAnimator.addUpdateListener(
                        MarginAnimationListener(params, view)
                    )
                    valueAnimator.start()
                }
            }
        }
    }
}

/*
 * Animates from the confirmation sheet (the start view) back to the pickup sheet (the end view)
 * over 400 ms with accelerate-decelerate easing. The factory makes one SheetTransition for each
 * pair of views. bindViews must run before setProgress or onEnd: the view fields stay null until
 * then, and every use of them is null-safe, so earlier calls do nothing to those views.
 * setProgress first slides the confirmation sheet down while widening its button margins and
 * moving a shared outline's top, then cross-fades to the pickup parts. onEnd sets white
 * backgrounds and turns on outline clipping of the start view.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

object ReverseSheetTransition : ViewTransitionFactory {
    override fun createAnimator(fromView: View, toView: View): TransitionSpec2 = SheetTransition(fromView, toView)

    class SheetTransition(startView: View, endView: View) : TransitionSpec2(startView, endView) {

        private val duration: Duration = 400.milliseconds
        private val interpolator = AccelerateDecelerateInterpolator()
        // The confirm button's final vertical margin: 24 dp converted to pixels.
        private val collapsedOffset = endView.context.dpToPx(24)
        // The distance the margin travels, 24 − 12 = 12 dp in pixels, so the margin runs from 12
        // dp up to 24 dp.
        private val offsetDelta = collapsedOffset - endView.context.dpToPx(12)
        private val backgroundColor = endView.context.getColor(R.color.white)
        private var addressContainer: View? = null
        private var allServicesContainer: View? = null
        private var bookButtonContainer: View? = null
        private var confirmationContainer: ViewGroup? = null
        private var confirmButtonContainer: View? = null
        private var confirmButton: BigButton? = null
        private val outlineProvider = RectOutlineProvider()
        private var buttonsHidden = false

        override fun getDuration(): Duration = duration

        override fun getInterpolator(): Interpolator = interpolator

        override fun bindViews() {
            addressContainer = endState.findViewById(R.id.pickup_sheet_address_container)
            allServicesContainer = endState.findViewById(R.id.pickup_sheet_all_services_container)
            bookButtonContainer = endState.findViewById(R.id.pickup_sheet_book_button_container)
            bookButtonContainer?.findViewById<BigButton>(R.id.pickup_sheet_book_button)

            confirmationContainer = startState.findViewById(R.id.confirmation_sheet_main_layout_container)
            confirmButtonContainer = startState.findViewById(R.id.confirmation_sheet_confirm_button_container)
            confirmButton = confirmButtonContainer?.findViewById(R.id.confirmation_sheet_confirm)
        }

        // Up to 70% the confirmation sheet slides down, then the pickup sheet fades in over it.
        override fun setProgress(progress: Float) {
            // Phase one covers progress 0 to 0.7, and fraction rescales it to 0..1. For example,
            // progress 0.35 gives 0.5.
            if (progress <= 0.7f) {
                val fraction = progress / 0.7f
                // The shift is the start height minus the end height, scaled by fraction. With
                // heights 800 and 500 px at fraction 0.5, the sheet moves 150 px down.
                val translation = (startState.height - endState.height) * fraction
                confirmationContainer?.translationY = translation
                // The outline top follows the slide, and invalidateOutline makes the view read it
                // again. The outline clips only once onEnd has installed this provider with
                // clipToOutline.
                outlineProvider.top = translation.toInt()
                startState.invalidateOutline()
                // The margin grows from 12 dp to 24 dp. At fraction 0.5 it is 24 − 6 = 18 dp in
                // pixels.
                val padding = collapsedOffset - ((1 - fraction) * offsetDelta).toInt()
                confirmButton?.setVerticalMargins(padding, padding)
            } else if (progress < 1.0f) {
                // Phase two covers 0.7 to 1, and alpha rescales it to 0..1. For example, progress
                // 0.85 gives 0.5.
                val alpha = (progress - 0.7f) / 0.3f
                // On the first phase-two frame, this snaps the phase-one values to their end state
                // once. A frame sequence that jumps past 0.7 still leaves the sheet fully slid and
                // the margin at 24 dp.
                if (!buttonsHidden) {
                    confirmButton?.setVerticalMargins(collapsedOffset, collapsedOffset)
                    confirmationContainer?.translationY = (startState.height - endState.height).toFloat()
                    outlineProvider.top = startState.height - endState.height
                    startState.invalidateOutline()
                    buttonsHidden = true
                }
                // The confirmation sheet and its button title fade out while the pickup address,
                // services and book button fade in.
                confirmationContainer?.alpha = 1 - alpha
                confirmButton?.titleAlpha = 1 - alpha
                addressContainer?.alpha = alpha
                allServicesContainer?.alpha = alpha
                bookButtonContainer?.alpha = alpha
            } else {
                // At progress 1 or above, the start view leaves the layout, the end view gets the
                // white background and the pickup parts are forced fully opaque.
                startState.visibility = View.GONE
                endState.background = ColorDrawable(backgroundColor)
                addressContainer?.alpha = 1f
                allServicesContainer?.alpha = 1f
                bookButtonContainer?.alpha = 1f
            }
        }

        // This makes the pickup parts transparent and gives the start view and button container
        // white backgrounds.
        override fun onEnd() {
            addressContainer?.alpha = 0f
            allServicesContainer?.alpha = 0f
            bookButtonContainer?.alpha = 0f
            startState.background = ColorDrawable(backgroundColor)
            confirmButtonContainer?.background = ColorDrawable(backgroundColor)
            endState.background = null
            // The outline bottom comes from the start view's height at call time, and its top
            // keeps whatever setProgress last set. Clipping to that rectangle starts here.
            outlineProvider.bottom = startState.height
            startState.clipToOutline = true
            startState.outlineProvider = outlineProvider
        }
    }
}

// The rest of RateJourneyBottomSheet.updateRateState, the sizing and animation of the stars and the
// driver photo on the first rating: it waits on names in no file (RateJourneyBottomSheetContent's
// stateFlow, stateBinding, bindingStateFlow, delayFor, YP2.C, RateTiming). What else it held is in the sheet.
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.app.obj.isDelivery
import com.ixratia.wheely.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Applies one RateState to the sheet. When the rating changes, it suspends for the animation, so
 * the later steps wait for it.
 */
private suspend fun RateJourneyBottomSheetContent.updateRateState(state: RateState) {
    // The previously stored rating is kept in oldRating, and the state's rating is stored.
    // shouldAnimate compares the previous value with the new one.
    val oldRating = selectedRating
    selectedRating = state.selectedRating
    // The custom section is set up only once, because isCustomAmountShown is set at the end of
    // this block.
    val shouldConfigureCustom = state.selectedRating > 0
            && state.rateMode == RateJourneyMode.DEFAULT
            && !isCustomAmountShown
    val shouldAnimate = shouldConfigureCustom && oldRating != state.selectedRating
    if (shouldConfigureCustom) {
        if (shouldAnimate) {
            // moves the state flow to step 1, then to step 2
            scope.launch {
                delay(RateTiming.DELAY_MILLIS)
                stateFlow.value = 1
                delay(RateTiming.DELAY_MILLIS)
                stateFlow.value = 2
            }
            // The launched job moves on to step 2 by itself, so the sizing below runs after step
            // 1.
            delayFor(1)
        } else {
            stateFlow.value = 2
        }

        if (!shouldAnimate) {
            driverPhoto.setSize(stateBinding.value, stateBinding.value)
            starsContainer.layoutParams.height = bindingStateFlow.value
            starsContainer.requestLayout()
        } else {
            // scaleXBy adds to the current scale. For a target of 120 and a height of 80, it adds
            // 0.5, taking the scale from 1 to 1.5.
            val scaleX =
                stateBinding.value.toFloat() / driverPhoto.height - 1f
            driverPhoto.animate().scaleXBy(scaleX).setDuration(300L)
            driverPhoto.animate().scaleYBy(scaleX).setDuration(300L)
            val scaleH =
                bindingStateFlow.value.toFloat() / starsContainer.height
            starsContainer.animate()
                .scaleX(scaleH)
                .scaleY(scaleH)
                .setDuration(300L)
        }
        isCustomAmountShown = true
    }
    // (spacer, privacy note and share cell: moved into RateJourneyBottomSheet.updateRateState)
    // The slide-in transition starts only after step 2.
    if (shouldAnimate) {
        delayFor(2)
        YP2.C(rootView as ViewGroup, slideInTransition)
    }
    // (the send button: moved into RateJourneyBottomSheet.updateRateState)
}

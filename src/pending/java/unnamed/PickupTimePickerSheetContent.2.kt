package unnamed

// The rest of PickupTimePickerSheetContent (src/main/java). These lines name what stands in no file: the picker
// context kinds PickerContext.Create and Settings (the app's PickupPickerContext is Data/Default/Fixed, Prebooking and
// PickupTimeRequest; the sheet's title joins Confirm to Data and Earliest to PickupTimeRequest) with
// Settings.showSkip, setPickupTimeAndDeselectTariffClicked, setEarliestReservationTimeAndNext (the sheet's confirm sends
// PickupTimeAction.PickupTimeSelected, or PickupAction.Done for the prebooking), UserAction, SetPickupTime (the sheet
// sends UpdateTimeState.UpdateTime for it), MoveToState/State_custom, DayTimePicker.setMinutesInterval and
// Interval.THIRTY. The confirm's title and visibility, the earliest-time ticker, its store subscription and
// TimePickerReducer are in. Nothing in the build opens the picker as Create's own kind or as Settings.

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.ixratia.commons.ui.timepicker.DayTimePicker
import com.ixratia.wheely.R
import kotlinx.datetime.LocalDateTime

internal class PickupTimePickerSheetContent(
    private val pickerContext: PickerContext,
    container: ViewGroup
) : InflatedViewHolder(container, R.layout.bottomsheet_pickup_time), StateBinder {

    @SuppressLint("ClickableViewAccessibility")
    fun updateConfirmButtonAction(arrivalTime: LocalDateTime) {
        // Replaced on every pickupTime change, so a click sends the most recent arrival time.
        confirmButton.setOnClickListener {
            // (OnConfirmClicked(true), sent first, is in the sheet.) Settings then sends arrivalAction false, while Confirm
            // and Earliest send true.
            when (pickerContext) {
                is PickerContext.Create -> dispatchAction(
                    setPickupTimeAndDeselectTariffClicked(arrivalTime)
                )
                is PickerContext.Settings -> dispatchAction(setEarliestReservationTimeAndNext(arrivalTime, arrivalAction = false))
                is PickerContext.Confirm -> dispatchAction(setEarliestReservationTimeAndNext(arrivalTime, arrivalAction = true))
                is PickerContext.Earliest -> dispatchAction(setEarliestReservationTimeAndNext(arrivalTime, arrivalAction = true))
            }
        }
    }

    init {
        if (pickerContext is PickerContext.Earliest) {
            // Earliest limits the selection to thirty-minute steps.
            timePicker.setMinutesInterval(DayTimePicker.Interval.THIRTY)
        }
        // For Earliest and Confirm, UserAction is dispatched before the new time.
        timePicker.setOnUserSelected { time ->
            if (pickerContext is PickerContext.Earliest || pickerContext is PickerContext.Confirm) dispatchAction(UserAction)
            dispatchAction(SetPickupTime(time))
        }

        if (pickerContext is PickerContext.Settings) {
            if (pickerContext.showSkip) {
                skipButton.setOnClickListener { dispatchAction(MoveToState(State_custom)) }
                skipButton.isVisible = true
                // With the skip button shown, bottom padding is set to 4 dp; the other sides keep
                // their values.
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    root.context.dpToPx(4)
                )
            }
        }
    }
}

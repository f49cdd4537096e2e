package unnamed

// The rest of PickupTimePickerSheetContent (src/main/java). These lines name what stands in no file: the picker
// context kinds PickerContext.Create/Settings/Confirm/Earliest (the app's PickupPickerContext is Data/Default/Fixed
// and PickupTimeRequest) with Settings.showSkip, setPickupTimeAndDeselectTariffClicked,
// setEarliestReservationTimeAndNext, AppState.isPickupTimeConfirmEnabled, SetPickupTime (the sheet sends
// UpdateTimeState.UpdateTime for it), MoveToState/State_custom, DayTimePicker.setMinutesInterval and
// Interval.THIRTY. The earliest-time ticker, its store subscription and TimePickerReducer are in. Nothing in the build
// opens the picker in those kinds: it opens for the booking (Data: the confirmation's button, the edit-pickup-time sheet's
// edit, whose confirm sets the booking's time) and for the tracked ride's adjust (PickupTimeRequest).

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
        observe(this, { state: AppState -> state.isPickupTimeConfirmEnabled }) { enabled: Boolean ->
            confirmButton.isVisible = enabled
        }

        // Only Confirm and Earliest show the confirm label; every other context shows continue.
        confirmButton.setTitle(
            if (pickerContext !is PickerContext.Confirm && pickerContext !is PickerContext.Earliest)
                context.getString(R.string.pickup_time_bottom_sheet_continue)
            else context.getString(R.string.pickup_time_bottom_sheet_confirm)
        )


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

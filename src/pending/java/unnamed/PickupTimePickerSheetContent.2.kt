package unnamed

// The rest of PickupTimePickerSheetContent (src/main/java). These lines name what stands in no file: the picker
// context kinds PickerContext.Create/Settings/Confirm/Earliest (the app's PickupPickerContext is Data/Default/Fixed
// and PickupTimeRequest) with Settings.showSkip, OnConfirmClicked, setPickupTimeAndDeselectTariffClicked,
// setEarliestReservationTimeAndNext, tickerFlow/collectIn, AppState.isPickupTimeConfirmEnabled, SetPickupTime (the
// sheet sends UpdateTimeState.UpdateTime for it), MoveToState/State_custom, ActionMiddleware, store.middlewares,
// DayTimePicker.setMinutesInterval/Interval, and TimePickerReducer (pending: PickerContext.serviceTimeSelector,
// interval, Latest).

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
            dispatchAction(OnConfirmClicked(true))
            // OnConfirmClicked goes first; Settings then sends arrivalAction false, while Confirm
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

    override fun onAttach() {
        super.onAttach()
        // Periodically asks the store to refresh the earliest reservation time.
        tickerFlow(delay.inWholeMilliseconds) {
            dispatchAction(PickupTimeAction.UpdateEarliestReservationTime)
        }.collectIn(scope)
    }

    init {
        val timePickerReducer = TimePickerReducer(pickerContext = pickerContext)
        val store: Store<AppState, IAction> = StateBinder.store
        // The reducer acts as store middleware only while the lifecycle is resumed.
        lifecycle.add(StoreSubscription(store, timePickerReducer))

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

    /**
     * Registers the time picker reducer as a middleware of the store for
     * [PickupTimeAction.UpdateEarliestReservationTime] and removes it again.
     */
    private class StoreSubscription(
        private val store: Store<AppState, IAction>,
        private val timePickerReducer: TimePickerReducer
    ) : LifecycleCallbacks {

        /**
         * Does nothing until the first resume, so a pause before any resume does nothing.
         */
        private var unsubscribe: () -> Unit = {}

        override fun onDestroy() {
        }

        override fun onPause2() {
            unsubscribe()
        }

        override fun onResume2() {
            timePickerReducer.setStore(store)
            // Removal builds a new ActionMiddleware, so it matches only if instances compare equal.
            store.middlewares.add(ActionMiddleware(PickupTimeAction.UpdateEarliestReservationTime::class, timePickerReducer))
            unsubscribe = {
                store.middlewares.remove(ActionMiddleware(PickupTimeAction.UpdateEarliestReservationTime::class, timePickerReducer))
                timePickerReducer.detach()
            }
        }
    }
}

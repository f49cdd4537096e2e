package unnamed

import android.annotation.SuppressLint
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixratia.app.design.PAAButton
import com.ixratia.commons.ui.timepicker.DayTimePicker
import com.ixratia.wheely.R
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

internal class PickupTimePickerSheetContent(
    private val pickerContext: PickerContext,
    container: ViewGroup
) : InflatedViewHolder(container, R.layout.bottomsheet_pickup_time), StateBinder {
    private val root: View = containerView.findViewById(R.id.pickup_time_root)
    private val pickupDateText: TextView = containerView.findViewById(R.id.pickup_time_pickup_date)
    private val timePicker: DayTimePicker = containerView.findViewById(R.id.pickup_time_date_and_time_picker)
    private val confirmButton: PAAButton = containerView.findViewById(R.id.pickup_time_confirm)
    private val skipButton: View = containerView.findViewById(R.id.pickup_time_skip)

    /**
     * The pattern comes from a string resource, so the date format can differ per locale.
     */
    private val dateFormatter: DateTimeFormatter =
        DateTimeFormatterBuilder().appendPattern(context.getString(R.string.day_picker)).toDateTimeFormatter()

    /**
     * Refresh period for the earliest reservation time: one tick every 60,000 ms.
     */
    private val delay: Duration = 1.minutes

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
        // Read once at construction, so a later change to the system clock format is not applied
        // here.
        timePicker.set24hMode(DateFormat.is24HourFormat(timePicker.context))

        val timePickerReducer = TimePickerReducer(pickerContext = pickerContext)
        val store: Store<AppState, IAction> = StateBinder.store
        // The reducer acts as store middleware only while the lifecycle is resumed.
        lifecycle.add(StoreSubscription(store, timePickerReducer))

        observe(this, { state: AppState -> state.pickerSettings(pickerContext) }) { settings: PickerSettings ->
            pickupDateText.text = settings.pickupTime.toJavaLocalDateTime().format(dateFormatter)
            timePicker.setDateTimeRange(settings.minimalTime, latestDate = settings.maximalTime)
            timePicker.setSelectedTime(settings.pickupTime)
        }
        observe(this, { state: AppState -> state.isPickupTimeConfirmEnabled }) { enabled: Boolean ->
            confirmButton.isVisible = enabled
        }
        observe(this, { state: AppState -> state.pickupTime }, ::updateConfirmButtonAction)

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
     * maximalTime is nullable; null goes straight to the picker's latestDate.
     */
    data class PickerSettings(
        val pickupTime: LocalDateTime,
        val minimalTime: LocalDateTime,
        val maximalTime: LocalDateTime?,
        val timeChangedByUser: Boolean,
    )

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

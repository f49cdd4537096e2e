package unnamed

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixratia.app.design.PAAButton
import com.ixratia.commons.ui.timepicker.DayTimePicker
import com.ixratia.wheely.R
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

// The sheet of the pickup time picker (Action4.PickupTimePicker, shown by BottomSheetStackDelegate). The first commit's
// PickerContext kinds joined for the confirm's title: Confirm -> Data (the booking's own time, set from the
// confirmation), Earliest -> PickupTimeRequest (a tracked ride's new time, sent at once; a guess); the prebooking's
// picker, which goes on to the confirmation, continues. Its lines that name what no file holds (Create, Settings and
// its skip button, the earliest context's interval, SetPickupTime) wait in src/pending's
// PickupTimePickerSheetContent.2.kt. The earliest-time ticker's onAttach is the holder's attach (onResume2); its
// ActionMiddleware is a store middleware entry (the action's class to the reducer). Its picker context is the app's
// PickupPickerContext (the first commit's compiled sheet, PickupTimeSheet, reads it as pickerContext).
internal class PickupTimePickerSheetContent(
    private val pickerContext: PickupPickerContext,
    container: ViewGroup
) : InflatedViewHolder(container, R.layout.bottomsheet_pickup_time), StateBinder {
    private val containerView: View get() = view
    private val root: View = containerView.findViewById(R.id.pickup_time_root)
    private val pickupDateText: TextView = containerView.findViewById(R.id.pickup_time_pickup_date)
    private val timePicker: DayTimePicker = containerView.findViewById(R.id.pickup_time_date_and_time_picker)
    private val confirmButton: PAAButton = containerView.findViewById(R.id.pickup_time_confirm)
    private val skipButton: View = containerView.findViewById(R.id.pickup_time_skip)

    override val state: AppState
        get() = store.state

    /**
     * The pattern comes from a string resource, so the date format can differ per locale.
     */
    private val dateFormatter: DateTimeFormatter =
        DateTimeFormatterBuilder().appendPattern(context.getString(R.string.day_picker)).toFormatter()

    /**
     * Refresh period for the earliest reservation time: one tick every 60,000 ms.
     */
    private val delay: Duration = 1.minutes

    fun updateConfirmButtonAction(arrivalTime: ArrivalTime) {
        // Replaced on every pickupTime change, so a click sends the most recent arrival time (the compiled sheet's
        // confirm, ClickHandler14 case 3: the time, the picker's context and its ride). OnConfirmClicked goes first.
        // The prebooking screen's picker (PrebookingAction.kt) ends as that screen does, with PickupAction.Done.
        confirmButton.setOnClickListener {
            dispatchAction(OnConfirmClicked(true))
            val prebooking = (pickerContext as? PickupPickerContext.Prebooking)?.prebooking
            if (prebooking != null) {
                dispatchAction(PickupAction.Done(arrivalTime, prebooking.welcomeBoardState, prebooking.pickupMeetOption, prebooking.passenger, prebooking.context))
            } else {
                dispatchAction(PickupTimeAction.PickupTimeSelected(arrivalTime, pickerContext, pickerContext.currentSelection()))
            }
        }
    }

    override fun onResume2() {
        super.onResume2()
        // Periodically asks the store to refresh the earliest reservation time.
        tickerFlow(delay.inWholeMilliseconds) {
            dispatchAction(PickupTimeAction.UpdateEarliestReservationTime)
        }.collectIn(scope)
    }

    init {
        val timePickerReducer = TimePickerReducer(pickerContext = pickerContext)
        // The reducer acts as store middleware only while the lifecycle is resumed.
        lifecycle.add(StoreSubscription(store, timePickerReducer))

        // Read once at construction, so a later change to the system clock format is not applied
        // here.
        timePicker.set24hMode(DateFormat.is24HourFormat(timePicker.context))

        observe(this, { state: AppState -> state.pickerSettings() }) { settings: PickerSettings? ->
            if (settings != null) {
                pickupDateText.text = settings.pickupTime.dateTime.format(dateFormatter)
                timePicker.setDateTimeRange(settings.minimalTime, latestDate = settings.maximalTime)
                timePicker.setSelectedTime(settings.pickupTime)
            }
        }
        observe(this, { state: AppState -> state.isPickupTimeConfirmEnabled }) { enabled: Boolean ->
            confirmButton.isVisible = enabled
        }
        observe(this, { state: AppState -> (state.bottomSheetState as? Action4.PickupTimePicker)?.pickupTime }) { time: ArrivalTime? ->
            if (time != null) updateConfirmButtonAction(time)
        }

        // Only Confirm and Earliest show the confirm label; every other context shows continue.
        confirmButton.title =
            if (pickerContext !is PickupPickerContext.Data && pickerContext !is PickupTimeRequest)
                context.getString(R.string.pickup_time_bottom_sheet_continue)
            else context.getString(R.string.pickup_time_bottom_sheet_confirm)

        // A time the user turns to is the sheet's new pickup time, within the bounds it holds.
        timePicker.setOnUserSelected { time ->
            dispatchAction(UpdateTimeState.UpdateTime(null, null, time, true))
        }
    }

    /**
     * Registers the time picker reducer as a middleware of the store for
     * [PickupTimeAction.UpdateEarliestReservationTime] and removes it again.
     */
    private class StoreSubscription(
        private val store: Store<AppState, Action>,
        private val timePickerReducer: TimePickerReducer
    ) : BaseViewHolder.LifecycleCallbacks {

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
            // Removal builds a new entry, which matches since the pairs compare equal.
            store.middlewares.add(PickupTimeAction.UpdateEarliestReservationTime::class to timePickerReducer)
            unsubscribe = {
                store.middlewares.remove(PickupTimeAction.UpdateEarliestReservationTime::class to timePickerReducer)
                timePickerReducer.detach()
            }
        }
    }

    /**
     * maximalTime is nullable; null goes straight to the picker's latestDate.
     */
    data class PickerSettings(
        val pickupTime: ArrivalTime,
        val minimalTime: ArrivalTime,
        val maximalTime: ArrivalTime?,
        val timeChangedByUser: Boolean,
    )
}

/**
 * The shown picker's settings (the compiled sheet's lens, LambdaRouter case 10): only while it holds its pickup and
 * minimal times.
 */
internal fun AppState.pickerSettings(): PickupTimePickerSheetContent.PickerSettings? {
    val picker = bottomSheetState as? Action4.PickupTimePicker ?: return null
    val pickupTime = picker.pickupTime ?: return null
    val minimalTime = picker.minimalTime ?: return null
    return PickupTimePickerSheetContent.PickerSettings(pickupTime, minimalTime, picker.maximalTime, picker.timeChangedByUser)
}

/**
 * Written from its caller, the sheet's confirm visibility (the first commit's AppState.isPickupTimeConfirmEnabled, in no
 * file): the shown picker holds a pickup time, the time its confirm sends.
 */
internal val AppState.isPickupTimeConfirmEnabled: Boolean
    get() = (bottomSheetState as? Action4.PickupTimePicker)?.pickupTime != null

/** Written from its caller, the sheet's refresh: runs [block] at once, then every [periodMillis] while collected. */
internal fun tickerFlow(periodMillis: Long, block: () -> Unit): Flow<Unit> = flow {
    while (true) {
        emit(block())
        delay(periodMillis)
    }
}

/** Written from the same caller: collects the flow in [scope]. */
internal fun <T> Flow<T>.collectIn(scope: CoroutineScope) {
    launchIn(scope)
}

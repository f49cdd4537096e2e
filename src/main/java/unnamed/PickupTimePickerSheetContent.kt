package unnamed

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.app.design.PAAButton
import com.ixratia.commons.ui.timepicker.DayTimePicker
import com.ixratia.wheely.R
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

// The sheet of the pickup time picker (Action4.PickupTimePicker, shown by BottomSheetStackDelegate). Its lines that
// name classes in no file (the PickerContext kinds, the earliest-time ticker and its store subscription, the confirm
// visibility, the skip button) wait in src/pending's PickupTimePickerSheetContent.2.kt. Its picker context is the
// app's PickupPickerContext (the first commit's compiled sheet, PickupTimeSheet, reads it as pickerContext).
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
        // confirm, ClickHandler14 case 3: the time, the picker's context and its ride).
        confirmButton.setOnClickListener {
            dispatchAction(PickupTimeAction.PickupTimeSelected(arrivalTime, pickerContext, pickerContext.currentSelection()))
        }
    }

    init {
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
        observe(this, { state: AppState -> (state.bottomSheetState as? Action4.PickupTimePicker)?.pickupTime }) { time: ArrivalTime? ->
            if (time != null) updateConfirmButtonAction(time)
        }

        // A time the user turns to is the sheet's new pickup time, within the bounds it holds.
        timePicker.setOnUserSelected { time ->
            dispatchAction(UpdateTimeState.UpdateTime(null, null, time, true))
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

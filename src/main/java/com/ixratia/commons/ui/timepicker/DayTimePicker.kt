// Written from its callers: the pickup time sheet (PickupTimePickerSheetContent) and its layout
// (bottomsheet_pickup_time); the first commit names the view but holds no file of it. Only the members the sheet calls.
package com.ixratia.commons.ui.timepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import unnamed.ArrivalTime
import java.time.format.DateTimeFormatter

/**
 * A wheel of the pickup times from the earliest to the latest one, five minutes apart; a time the user turns to goes
 * to the listener set with [setOnUserSelected].
 */
class DayTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    private var times: List<ArrivalTime> = emptyList()
    private var is24h = true
    private var onUserSelected: ((ArrivalTime) -> Unit)? = null

    init {
        wrapSelectorWheel = false
        setOnValueChangedListener { _, _, index -> times.getOrNull(index)?.let { onUserSelected?.invoke(it) } }
    }

    fun set24hMode(is24h: Boolean) {
        this.is24h = is24h
        show(times)
    }

    /** The times offered: from [earliest] to [latestDate], or a day on from the earliest when there is no latest. */
    fun setDateTimeRange(earliest: ArrivalTime, latestDate: ArrivalTime?) {
        val last = latestDate?.dateTime ?: earliest.dateTime.plusDays(1)
        show(generateSequence(earliest.dateTime) { it.plusMinutes(STEP_MINUTES) }.takeWhile { !it.isAfter(last) }.map(::ArrivalTime).toList())
    }

    /** Turns the wheel to [time], or to the nearest offered time after it; sends nothing to the listener. */
    fun setSelectedTime(time: ArrivalTime) {
        val index = times.indexOfFirst { it >= time }
        value = if (index >= 0) index else times.lastIndex.coerceAtLeast(0)
    }

    fun setOnUserSelected(listener: (ArrivalTime) -> Unit) {
        onUserSelected = listener
    }

    private fun show(newTimes: List<ArrivalTime>) {
        val selected = times.getOrNull(value)
        times = newTimes
        val format = DateTimeFormatter.ofPattern(if (is24h) "EEE d MMM HH:mm" else "EEE d MMM h:mm a")
        // The shown values change size with the range: clear them before the new bounds.
        displayedValues = null
        minValue = 0
        maxValue = newTimes.lastIndex.coerceAtLeast(0)
        displayedValues = if (newTimes.isEmpty()) null else newTimes.map { it.dateTime.format(format) }.toTypedArray()
        if (selected != null) setSelectedTime(selected)
    }

    /** The minutes a picker's slots are rounded to (TimePickerReducer reads a context's interval). */
    enum class Interval(val minutes: Int) { FIVE(5) }

    private companion object {
        const val STEP_MINUTES = 5L
    }
}

package unnamed

import com.ixratia.app.obj.zoneOffset
import kotlinx.datetime.toKotlinUtcOffset

// The pickup time sheet's refresh of its earliest time (PickupTimePickerSheetContent adds it to the store while it
// shows). Joined: PickupTimeAction2 -> PickupTimeAction, PickerContext -> PickupPickerContext (its serviceTimeSelector
// and interval are written there), pickupTimePicker() -> the shown sheet's Action4.PickupTimePicker (the picker whose
// UpdateTime RangeStateReducer reduces), timeZoneOf(null, null, serviceTime.utcOffset) -> the offer's service zone,
// findSlot -> computeSlot, timeSlot.slots -> end, PickerContext.Latest -> PickupPickerContext.Fixed (the delivery's
// picker, whose fixed time ActionReducer7 reports as deliveryPickupTime, as the delivery's offers take the latest slot;
// a guess). Nothing in the build opens a Fixed picker, and its serviceTimeSelector gives no offer.
class TimePickerReducer(private val pickerContext: PickupPickerContext) :
        ReduxComponent<PickupTimeAction.UpdateEarliestReservationTime, AppState>() {

    /**
     * Always returns true. The update is dispatched only when both the picker sub-state and a
     * service time exist.
     */
    override fun isRelevant(action: PickupTimeAction.UpdateEarliestReservationTime, state: AppState): Boolean {
        val subState = state.bottomSheetState as? Action4.PickupTimePicker
        if (subState != null) {
            val serviceTime = pickerContext.serviceTimeSelector.invoke(state)
            if (serviceTime != null) {
                val timezone = serviceTime.service.zoneOffset().toKotlinUtcOffset()
                // Latest takes the last slot; other contexts search forward from now using their
                // interval.
                val timeSlot = when (pickerContext) {
                    is PickupPickerContext.Fixed -> PickupSlots.latestSlotFor(serviceTime.service_availability, timezone)
                    else -> PickupSlots.computeSlot(TimeInstant.now(), serviceTime.service_availability, timezone, false, pickerContext.interval.minutes)
                }

                val newStartTime = timeSlot.start
                // A pickup time already chosen is kept; otherwise the selection falls back to the
                // new slot start.
                val newSelectedTime = requireNotNull(subState.pickupTime ?: newStartTime)

                dispatch(UpdateTimeState.UpdateTime(newStartTime, timeSlot.end, newSelectedTime, false))
            }
        }
        return true
    }
}

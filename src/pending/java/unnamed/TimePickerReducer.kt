package unnamed

class TimePickerReducer(private val pickerContext: PickerContext) :
        ReduxComponent<PickupTimeAction2.UpdateEarliestReservationTime, AppState>() {

    /**
     * Always returns true. The update is dispatched only when both the picker sub-state and a
     * service time exist.
     */
    override fun isRelevant(action: PickupTimeAction2.UpdateEarliestReservationTime, state: AppState): Boolean {
        val subState = state.pickupTimePicker()
        if (subState != null) {
            val serviceTime = pickerContext.serviceTimeSelector.invoke(state)
            if (serviceTime != null) {
                val timezone = timeZoneOf(null, null, serviceTime.utcOffset)
                // Latest takes the last slot; other contexts search forward from now using their
                // interval.
                val timeSlot = when (pickerContext) {
                    is PickerContext.Latest -> PickupSlots.latestSlotFor(serviceTime.serviceAvailability, timezone)
                    else -> PickupSlots.findSlot(TimeInstant.now(), serviceTime.serviceAvailability, timezone, false, pickerContext.interval.minutes)
                }

                val newStartTime = timeSlot.start
                // A pickup time already chosen is kept; otherwise the selection falls back to the
                // new slot start.
                val newSelectedTime = requireNotNull(subState.pickupTime ?: newStartTime)

                dispatch(UpdateTimeState.UpdateTime(newStartTime, timeSlot.slots, newSelectedTime, false))
            }
        }
        return true
    }
}

package unnamed

internal object RangeStateReducer : ActionReducer<UpdateTimeState, TimePickerState.PickupTimePicker> {

    override fun reduce(
        action: UpdateTimeState,
        state: TimePickerState.PickupTimePicker,
    ): TimePickerState.PickupTimePicker {
        return when (action) {
            is UpdateTimeState.UpdateTime -> {
                // Bounds from the action win over stored ones; with no minimal time from either,
                // the state is returned unchanged.
                val minimalTime = action.minimalTime ?: state.initialTime
                val maximalTime = action.maximalTime ?: state.maximalTime
                if (minimalTime == null) {
                    state
                } else {
                    val analyticsData = state.analyticsData
                    // Equivalent to minimalTime > pickupTime; an equal time takes the else branch.
                    // A clamped time is not counted as a user change.
                    if (minimalTime >= action.pickupTime && action.pickupTime != minimalTime) {
                        // The requested pickup time is earlier than allowed: clamp it to the minimal time
                        state.copy(
                            pickupTime = minimalTime,
                            initialTime = minimalTime,
                            maximalTime = maximalTime,
                            timeChangedByUser = false,
                            analyticsData = analyticsData?.let {
                                // The first recorded analytics time is kept; only a missing one is
                                // filled, here with the clamped time.
                                if (it.first == null) TimeAnalyticsData(minimalTime, it.second) else it
                            }
                        )
                    } else {
                        state.copy(
                            pickupTime = action.pickupTime,
                            initialTime = minimalTime,
                            maximalTime = maximalTime,
                            timeChangedByUser = action.timeChangedByUser,
                            analyticsData = analyticsData?.let {
                                // A missing analytics time is filled with the requested pickup
                                // time.
                                if (it.first == null) TimeAnalyticsData(action.pickupTime, it.second) else it
                            }
                        )
                    }
                }
            }
        }
    }
}

/*
 * Applies an UpdateTime request to the pickup time picker state so that the picked time is never
 * earlier than the minimal time. Bounds missing from the action fall back to those already held in
 * the state.
 */
package unnamed

internal object RangeStateReducer : ActionReducer<UpdateTimeState, Action4.PickupTimePicker> {

    override fun reduce(
        action: UpdateTimeState,
        state: Action4.PickupTimePicker,
    ): Action4.PickupTimePicker {
        return when (action) {
            is UpdateTimeState.UpdateTime -> {
                // A null bound in the action keeps the stored one, so this action cannot clear a
                // bound.
                val minimalTime = action.minimalTime ?: state.minimalTime
                val maximalTime = action.maximalTime ?: state.maximalTime
                // Until some minimal time is known, the update is dropped and the state returned
                // unchanged.
                if (minimalTime == null) {
                    state
                } else {
                    val analyticsData = state.analyticsData
                    // Only a strictly earlier request is clamped: minimal 10:15 with a request for
                    // 10:00 stores 10:15 and marks it not user-changed, while a request for
                    // exactly 10:15 takes the other branch.
                    if (minimalTime >= action.pickupTime && action.pickupTime != minimalTime) {
                        // The requested pickup time is earlier than allowed: clamp it to the minimal time
                        state.copy(
                            pickupTime = minimalTime,
                            minimalTime = minimalTime,
                            maximalTime = maximalTime,
                            timeChangedByUser = false,
                            analyticsData = analyticsData?.let {
                                // Analytics are rebuilt with the clamped time only when arriveNow
                                // is null; otherwise they are kept, and null analytics stay null.
                                if (it.arriveNow == null) PickupTimeAnalytics(minimalTime, it.deliveryPickupTime) else it
                            }
                        )
                    } else {
                        state.copy(
                            pickupTime = action.pickupTime,
                            minimalTime = minimalTime,
                            maximalTime = maximalTime,
                            timeChangedByUser = action.timeChangedByUser,
                            analyticsData = analyticsData?.let {
                                // Same analytics rule as the clamped branch, but recorded with the
                                // requested time.
                                if (it.arriveNow == null) PickupTimeAnalytics(action.pickupTime, it.deliveryPickupTime) else it
                            }
                        )
                    }
                }
            }
        }
    }
}

package unnamed

// Written from its callers: Action4.PickupTimePicker (its analyticsData) and ActionReducer7, which
// builds it (as ArrivalTimeState) from the picker's time and whether a fixed delivery time was given.
/**
 * The pickup time picker's analytics: the time it opened with and whether that was a fixed delivery
 * pickup time.
 */
data class PickupTimeAnalytics(
    val arriveNow: ArrivalTime?,
    val deliveryPickupTime: Boolean,
)

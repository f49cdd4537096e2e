package unnamed

// Written from its callers: RideScreen2.trackedRideInfo (and DispatchLambda3 case 7, its switch
// form): the tracked order of a ride context, EMPTY when there is none.

/**
 * The tracked order's [orderId], whether no modal covers the ride ([isVisible]), the order's
 * [status] and whether it is a guest journey.
 */
data class RideInfo(
    val orderId: String?,
    val isVisible: Boolean,
    val status: String?,
    val isGuestJourney: Boolean
) {
    companion object {
        @JvmField
        val EMPTY = RideInfo(null, false, null, false)
    }
}

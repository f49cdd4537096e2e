package unnamed

/**
 * What the home screen's list shows: the ride being booked or tracked, or a placeholder while
 * several orders are active. Written from its callers: the home state starts with a RideItem, the
 * reducers reduce only a RideItem's rideState, and the list's view factory makes a RideView for a
 * RideItem and a PlaceholderView for Placeholder (the order reducer's aggregate item).
 */
sealed class RideListItem {

    data class RideItem(val rideState: RideState2 = RideState2(RideContext.Default)) : RideListItem() {
        companion object {
            fun of(rideState: RideState2): RideItem = RideItem(rideState)
        }
    }

    data object Placeholder : RideListItem()
}

package unnamed

import android.view.ViewGroup
import com.ixratia.wheely.R

// Written from their callers: RideScreen2's top stack (the first commit's RendererFactory) builds
// MapTopView for the ride's map sub-state and BookingTopView for its booking sub-state, each from
// the ride context and the stack's container; ActiveRideTopView is the tracking one. No file holds
// them or their layouts, and no code looks up a view of theirs, so each shows an empty layout. Like
// the ride's other stack views (RideEmptySheet, RideErrorSheet, ActiveRideTopView) each reports that
// it is shown: BookingEvent.TopOnEnterTransitionEnd, the one top-side event of the ride's booking
// actions, which no file sent.

/** The ride's top view while the ride is on the map. */
class MapTopView(val rideContext: RideContext, container: ViewGroup) :
    BaseScreen(container, R.layout.view_map_top) {

    override fun onShow() {
        super.onShow()
        ActionDispatcher.dispatch(BookingEvent.TopOnEnterTransitionEnd(rideContext))
    }
}

/** The ride's top view while a ride is being booked. */
class BookingTopView(val rideContext: RideContext, container: ViewGroup) :
    BaseScreen(container, R.layout.view_booking_top) {

    override fun onShow() {
        super.onShow()
        ActionDispatcher.dispatch(BookingEvent.TopOnEnterTransitionEnd(rideContext))
    }
}

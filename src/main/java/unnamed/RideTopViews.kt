package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import com.ixratia.wheely.R

// Written from their callers: RideScreen2's top stack (the first commit's RendererFactory) builds
// MapTopView for the ride's map sub-state and BookingTopView for its booking sub-state, each from
// the ride context and the stack's container; ActiveRideTopView is the tracking one. No file holds
// them or their layouts; each holds the top bar's main button that ActiveRideTopView holds (its
// active_ride_top_menu), with its context rule, the only way the first commit opens the side menu
// (SideMenuAction.OpenSideMenu). Like the ride's other stack views (RideEmptySheet,
// RideErrorSheet, ActiveRideTopView) each reports that it is shown:
// BookingEvent.TopOnEnterTransitionEnd, the one top-side event of the ride's booking actions,
// which no file sent.

/** The ride's top view while the ride is on the map. */
class MapTopView(val rideContext: RideContext, container: ViewGroup) :
    BaseScreen(container, R.layout.view_map_top) {

    init {
        bindMainButton(rootView.findViewById(R.id.map_top_menu), rideContext)
    }

    // Back here is the ride's (ActiveRideTopView's).
    override fun handleBackPress() = ActionDispatcher.dispatch(EmptyContextHolder)

    override fun onShow() {
        super.onShow()
        ActionDispatcher.dispatch(BookingEvent.TopOnEnterTransitionEnd(rideContext))
    }
}

/** The ride's top view while a ride is being booked. */
class BookingTopView(val rideContext: RideContext, container: ViewGroup) :
    BaseScreen(container, R.layout.view_booking_top) {

    init {
        bindMainButton(rootView.findViewById(R.id.booking_top_menu), rideContext)
    }

    // Back here is the ride's (ActiveRideTopView's).
    override fun handleBackPress() = ActionDispatcher.dispatch(EmptyContextHolder)

    override fun onShow() {
        super.onShow()
        ActionDispatcher.dispatch(BookingEvent.TopOnEnterTransitionEnd(rideContext))
    }
}

/**
 * The top bar's main button as ActiveRideTopView binds its own: below the status bar, Pickup's back arrow
 * (EmptyContextHolder), and for every other context the menu, which opens the side menu.
 */
private fun bindMainButton(button: ImageView, rideContext: RideContext) {
    applyInsets(button, true, false, false)
    val (iconRes, action) = when (rideContext) {
        RideContext.Pickup -> R.drawable.arrow_left_m to EmptyContextHolder
        else -> R.drawable.menu_m to SideMenuAction.OpenSideMenu
    }
    button.setImageResource(iconRes)
    button.setOnClickListener { ActionDispatcher.dispatch(action) }
}

// Written from their caller, LambdaSwitch case 0, which sets them on the active ride sheet's cells and buttons as it
// binds the tracked order (the first commit's listener classes are in no file; ChatClickListener is the pending
// ClickHandler11's case 0). What each sends is the action the build sends for the same thing elsewhere (said at each).
package unnamed

import android.view.View
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent
import com.ixratia.app.obj.toServiceType

/** The route cell opens the ride's route points (as the edit sheet's destination row does). */
class RouteClickListener(private val sheet: ActiveRideSheet) : View.OnClickListener {
    override fun onClick(view: View) =
        sheet.dispatchAction(CatalogRequested(sheet.rideContext, RoutePointsEvent.OtherRoutePoints(false)))
}

/** The route cell of a ride with no destination yet (its hint) opens the route points with a new empty one to fill. */
class AddStopClickListener(private val sheet: ActiveRideSheet) : View.OnClickListener {
    override fun onClick(view: View) =
        sheet.dispatchAction(CatalogRequested(sheet.rideContext, RoutePointsEvent.OtherRoutePoints(true)))
}

/** The pickup cell of a pickup that can be moved opens the map on it (as the edit sheet's meeting point row does). */
class PickupClickListener(private val sheet: ActiveRideSheet) : View.OnClickListener {
    override fun onClick(view: View) =
        sheet.dispatchAction(ScreenAction4.RequestOpenMap(sheet.rideContext, CatalogSession.PICKUP))
}

/** The main action sends what the ride info's main action holds (the booker's edit, else the ride's details). */
class MainActionClickListener(private val sheet: ActiveRideSheet, private val rideInfo: ActiveRideInfo) : View.OnClickListener {
    override fun onClick(view: View) = sheet.dispatchAction(rideInfo.mainAction.action)
}

/** The call button asks to call the chauffeur (RideActionHandler2 offers the chauffeur's number). */
class CallClickListener(private val sheet: ActiveRideSheet) : View.OnClickListener {
    override fun onClick(view: View) = sheet.dispatchAction(CardAction2.CallDriver)
}

/** The chat button opens the order's chat (the pending ClickHandler11's case 0). */
class ChatClickListener(private val sheet: ActiveRideSheet, private val order: Order) : View.OnClickListener {
    override fun onClick(view: View) = sheet.dispatchAction(HomeEvent.OpenChat(order.id))
}

/**
 * The more button opens the ride's menu, the edit sheet of the order's service type (a guess: the first commit's
 * ClickListenerSwitch case 0 is in no file; it takes the order, whose service type the edit sheet needs).
 */
class ClickListenerSwitch(private val order: Order, private val sheet: ActiveRideSheet) : View.OnClickListener {
    override fun onClick(view: View) = sheet.dispatchAction(
        UiAction.EditActiveOrder(sheet.rideContext, order.service?.let { it.service_type ?: it.kind.toServiceType() })
    )
}

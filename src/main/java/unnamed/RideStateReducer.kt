// Written from its callers: ActionReducer8 (RideStateReducer.reduceRide(action, rideState, appState) on the home
// screen's inline ride for an order update, and on the open modal ride or the inline ride for a back press, whose
// modal ride closes when the ride is left unchanged; RideStateReducer.reduce on the modal ride for a RideAction) and
// ContactSearchReducer (a RideStateAction on the inline ride item). The order update follows the ride the first
// commit's screen reducer builds from the orders (OrderStateReducer.buildOrderStatus: one active order is tracked, none
// leaves the ride on the map). The back press closes the ride's innermost open layer, as ActionReducer8 does for the
// home screen: the catalog (RideCatalogReducer2 closes its own open modal first), then the step's modal, then the
// booking step, which goes back to the map keeping what was being booked (MapState.previousConfirmationState, which
// RideCatalogReducer reads back: ScreenState4 holds the booking step's fields in order). The ride's own actions
// (RideAction) are lost with the rest of the first commit's reducer: they leave the ride as it is, but for the map's
// movements and the geocoder's pickup actions for this ride, which its map state takes (MapStateReducer; the movements
// also the ride's own map state, SnappingReducer), and the tracked ride's own actions, which its reducer, the first
// commit's AppReducer, takes: the opening of its details (PaymentAction3.ShowRideDetails), its dimmer (SetShowDimmer),
// the add-card screen over it (OpenAddCard) and its top view's enter transition (TopOnEnterTransitionEnd).
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.RideCatalogReducer2

object RideStateReducer : Reducer<Action, RideState2, AppState> {

    fun reduceRide(action: Action, state: RideState2, appState: AppState): RideState2 =
        reduce(action, state, appState)

    override fun reduce(action: Action, state: RideState2, appState: AppState): RideState2 = when (action) {
        is OrderUpdate -> reduceOrderUpdate(action, state)
        EmptyContextHolder -> reduceBack(state, appState)
        // The tracked ride's own actions: its reducer, AppReducer (its details, the active ride sheet's dimmer from
        // ActiveRideSheetPresenter, the add-card screen for the user's phone from RideActionHandler2, the top view's
        // enter transition).
        is PaymentAction3 -> reduceTracking(action.context, state) {
            ReducerTracer.instance.trace(action, AppReducer)
            AppReducer.reduce(action, it, appState)
        }
        // The ride's map movements also reach its own map state (SnappingReducer).
        is MapMovement -> reduceSnapping(action, reduceMap(action, state, appState), appState)
        // The map's movements, the geocoder's pickup actions, the delivery banner's, the map shown or hidden and the pickup
        // picked as an address for this ride reach its map state.
        is OriginAction, is ErrandsAction.ErrandServicesLoaded, is ErrandsAction.NotificationHidden,
        is MapVisibilityAction, is AddressAction ->
            reduceMap(action as ComposableScreenAction, state, appState)
        else -> state
    }

    /** The ride's tracking changed by [change]; a ride of another context, or one not tracked, is returned as is. */
    private fun reduceTracking(
        context: RideContext?, state: RideState2, change: (OrderState.TrackingState) -> OrderState.TrackingState,
    ): RideState2 {
        val tracking = state.subState as? OrderState.TrackingState
        return if (tracking == null || context != state.context) state else state.copy(subState = change(tracking))
    }

    private fun reduceSnapping(action: MapMovement, state: RideState2, appState: AppState): RideState2 {
        if (action.context != state.context) return state
        ReducerTracer.instance.trace(action, SnappingReducer)
        return state.copy(mapState = SnappingReducer.reduce(action, state.mapState, appState))
    }

    private fun reduceMap(action: ComposableScreenAction, state: RideState2, appState: AppState): RideState2 {
        val mapState = state.subState as? OrderState.MapState
        if (mapState == null || action.context != state.context) return state
        ReducerTracer.instance.trace(action, MapStateReducer)
        return state.copy(subState = MapStateReducer.reduce(action, mapState, appState))
    }

    /**
     * The single active order of the update is tracked (the ride being booked turns into its tracking, searching
     * for a driver); with no active order left, a tracked ride goes back to the map. A ride already tracking that
     * order is returned as is.
     */
    private fun reduceOrderUpdate(action: OrderUpdate, state: RideState2): RideState2 {
        val order = action.updateData.activeOrders.singleOrNull()
        val subState = state.subState
        return when {
            order != null ->
                if (subState is OrderState.TrackingState && subState.orderId == order.id) state
                else state.copy(subState = OrderState.TrackingState(order.id))
            subState is OrderState.TrackingState -> state.copy(subState = OrderState.MapState())
            else -> state
        }
    }

    /**
     * Closes the innermost open layer of the ride; a ride with none open (the map, or a tracked ride) is returned as
     * is, which closes a modal ride.
     */
    private fun reduceBack(state: RideState2, appState: AppState): RideState2 {
        val catalog = state.catalogState
        if (catalog != null) {
            ReducerTracer.instance.trace(EmptyContextHolder, RideCatalogReducer2)
            val newCatalog = RideCatalogReducer2.reduce(EmptyContextHolder, catalog, appState)
            // A catalog with no modal of its own to close closes itself.
            return state.copy(catalogState = if (newCatalog == catalog) null else newCatalog)
        }
        return when (val subState = state.subState) {
            is OrderState.MapState ->
                if (subState.modalState != null) state.copy(subState = subState.copy(modalState = null)) else state
            is OrderState.TrackingState ->
                if (subState.modalState != null) state.copy(subState = subState.copy(modalState = null)) else state
            is OrderState.BookingState ->
                if (subState.modalState != null) {
                    // The flight's edit steps back as the catalog's airport flow does (ContentReducer); with no step
                    // left it closes.
                    val edit = subState.modalState as? FlightEditState.Editing
                    val stepped = edit?.let { Reducer2.reduce(EmptyContextHolder, it.flightState, appState) }
                    val modal = if (stepped != null && stepped != edit.flightState) FlightEditState.Editing(stepped) else null
                    state.copy(subState = subState.copy(modalState = modal))
                } else {
                    state.copy(
                        subState = OrderState.MapState(
                            pickupState = subState.pickupState,
                            previousConfirmationState = ScreenState4(
                                name = subState.pickupState.site?.type,
                                point = subState.pickupState.site?.position,
                                items = subState.stops,
                                selectedItem = subState.dropoff,
                                detail = subState.pickupTime,
                                route = subState.route,
                                comment = subState.comment,
                                status = subState.reference,
                                options = subState.passenger,
                                filter = subState.pickupMeetOption,
                                welcomeBoardState = subState.welcomeBoardState,
                                extra = subState.flight,
                                mode = subState.longJourneyOption,
                                visible = subState.bookForOtherReminderShown,
                            ),
                        )
                    )
                }
        }
    }
}

package unnamed

// Written from its callers: RideScreen2 (bindViewModel dispatches SetContext with its ride context
// before any collector starts), ActionReducer8 and ContactSearchReducer (a RideAction, which
// ContactSearchReducer names RideStateAction, is what RideStateReducer reduces into a ride's
// RideState2), RideCatalogStore, PreviousContactsReducer and ActiveRideReducer (their action type).
// The other cases the files name as RideAction.X stand in other classes: MapSnappingMovement and
// Search are MapMovement.MapSnappingMovement, RequestOpenMap is ScreenAction4.RequestOpenMap and
// ShowRideDetails is PaymentAction3.ShowRideDetails.

/** An action on the state of one ride. */
interface RideAction : Action2 {

    /** Tells the ride state which context the ride view binds to. */
    data class SetContext(val context: RideContext) : RideAction
}

/** The ride actions under the name ContactSearchReducer and RideScreen2 give them. */
typealias RideStateAction = RideAction

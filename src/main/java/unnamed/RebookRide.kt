package unnamed

// The first commit's ScreenContext is RideContext, ContextAware RideDataSource (the ride the action is for), and its
// RebookAction UiAction (whose RebookDirection ReorderReducer sends beside this one); the first commit's OrderAction
// interface is BookingAction here, as the order actions AppAction.Pickup and RequestDriver implement it. The data is
// a RebookData or a RebookDirectionData (the RebookSheet's choice), both ScreenState3.
/**
 * The context defaults to RideContext.Default when not given.
 */
data class RebookRide @JvmOverloads constructor(
        val orderId: String,
        val data: ScreenState3,
        override val context: RideContext = RideContext.Default,
) : RideAction,
        BookingAction,
        UiAction,
        NavigationMarker,
        RideDataSource,
        // The ride screen's geocoder (RideGeocoderMiddleware, bound for MapAction) asks for the rebooked pickup's address;
        // its ServicesMiddleware (a ScopeOwner of its ride's context) asks for the services there.
        MapAction,
        ScopeOwner,
        ActionComponent,
        // RouteSync asks for the rebooked route.
        HasRoute

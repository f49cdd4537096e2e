package unnamed

/**
 * Actions for this flow. Each one carries the RideContext it applies to.
 */
sealed class PaymentAction3 : LocationCatalogItem, Action2 {

    data class BottomOnEnterTransitionEnd(
        override val context: RideContext,
    ) : PaymentAction3()

    /** The tracked ride's top view has come in (ActiveRideTopView): a home action on the ride of [context]. */
    data class TopOnEnterTransitionEnd(
        override val context: RideContext,
    ) : PaymentAction3(), EventMarker3, SubStateAction, RideAction

    /**
     * Carries what the map picker needs. The zone filtering time and pickup adjustment may be
     * null.
     */
    data class OpenPickOnMap(
        override val context: RideContext,
        val siteState: SiteState,
        val mapTargetPosition: GeoPoint,
        val routePointType: CatalogSession,
        val timeSensitiveZonesFilteringTime: FlightTime?,
        val pickupAdjust: PickupAdjust?,
    ) : PaymentAction3()

    data class SiteTargetPickedOnMap(
        override val context: RideContext,
        val siteTarget: SearchOrigin,
        val routePointType: CatalogSession,
    ) : PaymentAction3(), ExtendedSetMarker

    data class ShowDelayedFlightNotification(
        override val context: RideContext,
    ) : PaymentAction3()

    data class HideDelayedFlightNotification(
        override val context: RideContext,
    ) : PaymentAction3()

    /**
     * Opens the add-card screen over the tracked ride's sheet, for the user's phone: a home action on the ride of
     * [context], as ShowRideDetails is.
     */
    data class OpenAddCard(
        override val context: RideContext,
    ) : PaymentAction3(), Marker2, CompletionSource, EventMarker3, SubStateAction, RideAction

    /** A card was added over the ride of [context]: a home action on that ride, whose add-card screen closes. */
    data class AddCardSuccess(
        override val context: RideContext,
    ) : PaymentAction3(), StateGuard, ExtendedSetMarker, EventMarker3, SubStateAction, RideAction {
        /**
         * A successful card add closes the screen.
         */
        override fun createTransition(): InterceptorKey = ScreenEffect.Close
    }

    /** Dims the map behind the tracked ride of [context]: a home action on that ride, as ShowRideDetails is. */
    data class SetShowDimmer(
        override val context: RideContext,
        val visibility: Boolean,
    ) : PaymentAction3(), EventMarker3, SubStateAction, RideAction

    /**
     * Opens the tracked ride's details over its sheet: a home action (EventMarker3) on the ride of [context]
     * (SubStateAction, RideAction), which RideStateReducer opens for a tracked ride.
     */
    data class ShowRideDetails(
        override val context: RideContext,
    ) : PaymentAction3(), Marker2, EventMarker3, SubStateAction, RideAction
}

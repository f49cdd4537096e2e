/*
 * Declares the actions the catalog screen dispatches. They open its sub-screens (airport pickup,
 * other cities' transit hubs, picking on the map, flight tracking and the catalog itself), replace
 * the searchable recents, and mark the start and end of resolving a location. Each carries the
 * RideContext it applies to, and the marker interfaces mixed into each variant decide which other
 * code handles it. Only EndResolveLocation supplies a transition itself.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.Action2
import unnamed.CompositeSerializer
import unnamed.CatalogSession
import unnamed.GeoPoint
import unnamed.InterceptorKey
import unnamed.FlightTrackingAction
import unnamed.Marker2
import unnamed.CoroutineMarker
import unnamed.Place
import unnamed.PickupAdjust
import unnamed.RideContext
import unnamed.ScreenContract
import unnamed.ScreenEffect
import unnamed.SearchOrigin
import unnamed.SearchTarget
import unnamed.SiteState
import unnamed.StateGuard

sealed class CatalogAction : ScreenContract, Action2 {
    data class OpenAirportPickup(
        override val context: RideContext,
        val knownAirport: Place.Site?,
        val zonedSiteTarget: SearchOrigin.ZonedOrigin?
    ) : CatalogAction(), CoroutineMarker

    data class OpenOtherCitiesTransitHubs(
        override val context: RideContext,
        val locationType: String,
        val otherCitiesTransitHubs: List<Place.Site>,
        val pickingRoutPointType: CatalogSession
    ) : CatalogAction(), Marker2

    data class OpenPickOnMap(
        override val context: RideContext,
        val mapTargetPosition: GeoPoint,
        val siteState: SiteState,
        val pickingRoutPointType: CatalogSession,
        val pickupAdjust: PickupAdjust?
    ) : CatalogAction(), Marker2

    /**
     * The flight tracking is opened from the catalog. Written from its caller: AnalyticsMiddleware
     * ("Flight Tracking - Appear").
     */
    data class OpenFlightTracking(override val context: RideContext) : CatalogAction(), FlightTrackingAction

    data class Open(
            override val context: RideContext,
            val catalogContext: CatalogTarget,
            val routeState: CatalogRouteState,
            val contentState: CatalogContentState.Regular
    ): CatalogAction(), Marker2

    /**
     * A null list stays distinct from an empty one, since the type allows both.
     */
    data class UpdateSearchableRecents(
        override val context: RideContext,
        val searchableRecents: List<SearchTarget>?
    ): CatalogAction()

    data class StartResolveLocation(override val context: RideContext, val site: Place): CatalogAction(), CompositeSerializer
    data class EndResolveLocation(override val context: RideContext): CatalogAction(), CompositeSerializer, StateGuard {
        /**
         * This is fixed to ScreenEffect.Close and declared in the body, so it is the same for
         * every instance and takes no part in equals, hashCode or copy.
         */
        val effect = ScreenEffect.Close

        override fun createTransition(): InterceptorKey = effect
    }
}

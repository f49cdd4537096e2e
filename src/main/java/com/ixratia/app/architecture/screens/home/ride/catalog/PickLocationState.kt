/*
 * Modal states for picking a catalog location: map picking seeded by a marker click, airport
 * pickup with its flight sub-state, or choosing among other cities' transit hubs.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import unnamed.Place
import unnamed.FlightState
import unnamed.MapMarkerAction
import unnamed.RoutePointType

sealed interface PickLocationState {
    data class PickOnMap(
        val initialState: MapMarkerAction.CatalogMarkerClick,
    ) : PickLocationState

    data class AirportPickup(
        val subState: FlightState = FlightState(),
    ) : PickLocationState

    data class OtherCitiesTransitHubs(
        val locationType: String,
        val otherCitiesTransitHubs: List<Place.Site>,
        val pickingRoutPointType: RoutePointType,
    ) : PickLocationState
}

/*
 * Reduces screen actions into the ride catalog's CatalogState, which is null while the catalog is
 * closed. Open builds a new state. The modal-opening, location-resolving and recents actions each
 * replace one field, and they leave a null state null. Any BaseEffect yields null. Remaining
 * actions on an existing state update routeState through RoutePointReducer for pickup-time actions
 * and modalState through CatalogReducer2, with each sub-reducer call traced before it runs.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import java.util.UUID
import unnamed.AppState
import unnamed.BaseEffect
import unnamed.CatalogState
import unnamed.FlightState
import unnamed.MapMarkerAction
import unnamed.ListAction
import unnamed.MapTarget
import unnamed.PickupTimeContract
import unnamed.Reducer
import unnamed.ReducerTracer
import unnamed.ScreenContract
import unnamed.getOrderDetails

object RideCatalogReducer2 : Reducer<ScreenContract, CatalogState?, AppState> {
    override fun reduce(action: ScreenContract, state: CatalogState?, appState: AppState): CatalogState? {
        return when {
            // The only branch that builds a state from null. Each open gets a fresh random
            // searchSessionId and drops any open modal.
            action is CatalogAction.Open -> {
                CatalogState(
                    catalogContext = action.catalogContext,
                    routeState = action.routeState,
                    contentState = action.contentState,
                    modalState = null,
                    resolvingSite = null,
                    searchableRecents = null,
                    searchSessionId = UUID.randomUUID().toString()
                )
            }
            // Opens the airport modal with a flight state seeded from the known airport and its
            // zoned target; other FlightState fields keep their defaults.
            action is CatalogAction.OpenAirportPickup -> {
                state?.copy(
                    modalState = PickLocationState.AirportPickup(
                        FlightState(
                            site = action.knownAirport,
                            zonedPoint = action.zonedSiteTarget
                        )
                    )
                )
            }
            action is CatalogAction.OpenOtherCitiesTransitHubs -> {
                state?.copy(
                    modalState = PickLocationState.OtherCitiesTransitHubs(
                        action.locationType,
                        action.otherCitiesTransitHubs,
                        action.pickingRoutPointType
                    )
                )
            }
            // Opens map picking as a catalog marker click at the given position, filtered by the
            // catalog's zone filtration time, with the user's favorites, or an empty list when
            // order details have none.
            action is CatalogAction.OpenPickOnMap -> {
                state?.copy(
                    modalState = PickLocationState.PickOnMap(
                        initialState = MapMarkerAction.CatalogMarkerClick(
                            mapTarget = MapTarget.Position(action.mapTargetPosition, false),
                            siteState = action.siteState,
                            timeSensitiveZonesFilter = ListAction.FilterAction(state.catalogContext.zonesFiltrationTime),
                            routePointType = action.pickingRoutPointType,
                            favoriteLocations = appState.getOrderDetails()?.favorites.orEmpty(),
                            pickupAdjust = action.pickupAdjust
                        )
                    )
                )
            }
            // resolvingSite is set here and cleared by EndResolveLocation; apart from Open, which
            // starts it at null, no other branch changes it.
            action is CatalogAction.StartResolveLocation -> {
                state?.copy(
                    resolvingSite = action.site
                )
            }
            action is CatalogAction.EndResolveLocation -> {
                state?.copy(
                    resolvingSite = null
                )
            }
            action is CatalogAction.UpdateSearchableRecents -> {
                state?.copy(
                    searchableRecents = action.searchableRecents
                )
            }
            // This is checked after the specific catalog actions, so they never reach it. Any
            // BaseEffect returns null even when a state exists, as does any other action on a null
            // state.
            action is BaseEffect || (state == null) -> null
            else -> {
                // Only pickup-time actions touch the route; every other action keeps the current
                // routeState.
                val routeState = when (action) {
                    is PickupTimeContract -> {
                        ReducerTracer.instance.trace(
                            action,
                            RoutePointReducer
                        )
                        RoutePointReducer.reduce(action, state.routeState)
                    }
                    else -> state.routeState
                }

                ReducerTracer.instance.trace(action, CatalogReducer2)
                // Every remaining action, route-related or not, also passes through
                // CatalogReducer2 with the current modal state.
                val modalState = CatalogReducer2.reduce(action, state.modalState, appState)

                state.copy(
                    routeState = routeState,
                    modalState = modalState
                )
            }
        }
    }
}

package com.ixratia.app.architecture.screens.home.ride.catalog

import java.util.UUID
import unnamed.AppState
import unnamed.BaseEffect
import unnamed.CatalogScreenState
import unnamed.FlightState
import unnamed.MapMarkerAction
import unnamed.MapTarget
import unnamed.PickupTimeContract
import unnamed.Reducer
import unnamed.ReducerTracker
import unnamed.ScreenContract
import unnamed.getOrderDetails
import unnamed.toTimeSensitiveZonesFilter

/**
 * Top-level catalog reducer. A null result means no catalog screen state.
 */
object RideCatalogReducer2 : Reducer<ScreenContract, CatalogScreenState?, AppState> {
    override fun reduce(action: ScreenContract, state: CatalogScreenState?, appState: AppState): CatalogScreenState? {
        return when {
            // The only branch that builds a state from null. Each open gets a fresh random
            // initialSiteSearch and drops any open modal.
            action is CatalogAction.OpenCatalog -> {
                CatalogScreenState(
                    catalogContext = action.context,
                    routeState = action.routeState,
                    contentState = action.contentState,
                    modalState = null,
                    resolvingSite = null,
                    searchableRecents = null,
                    initialSiteSearch = UUID.randomUUID().toString()
                )
            }
            // This and the other modal and resolve branches leave a null state null, so they do
            // nothing before OpenCatalog.
            action is CatalogAction.OpenAirportPickup -> {
                state?.copy(
                    modalState = PickLocationState.AirportPickup(
                        FlightState(
                            site = action.context,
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
            action is CatalogAction.OpenPickOnMap -> {
                state?.copy(
                    modalState = PickLocationState.PickOnMap(
                        initialState = MapMarkerAction.CatalogMarkerClick(
                            target = MapTarget(4, action.context),
                            getCatalogRouteState = action.siteState,
                            zonesFiltrationTime = state.catalogContext.zonesFiltrationTime.toTimeSensitiveZonesFilter(),
                            pickingRoutPointType = action.pickingRoutPointType,
                            orderedItems = appState.getOrderDetails()?.items.orEmpty(),
                            pickupAdjust = action.pickupAdjust
                        )
                    )
                )
            }
            action is CatalogAction.StartResolveLocation -> {
                state?.copy(
                    resolvingSite = action.context
                )
            }
            action is CatalogAction.EndResolveLocation -> {
                state?.copy(
                    resolvingSite = null
                )
            }
            action is CatalogAction.UpdateSearchableRecents -> {
                state?.copy(
                    searchableRecents = action.context
                )
            }
            // Must stay after the explicit branches and before else. Any BaseEffect clears the
            // whole catalog state, and the else branch may assume state is non-null.
            action is BaseEffect || (state == null) -> null
            else -> {
                // Only PickupTimeContract actions change the route. Every action reaching here,
                // those included, is also passed to CatalogReducer2 for the modal.
                val routeState = when (action) {
                    is PickupTimeContract -> {
                        ReducerTracker.track(
                            action,
                            RoutePointReducer
                        )
                        RoutePointReducer.transform(action, state.routeState)
                    }
                    else -> state.routeState
                }

                ReducerTracker.track(action, CatalogReducer2)
                val modalState = CatalogReducer2.reduce(action, state.modalState, appState)

                state.copy(
                    routeState = routeState,
                    modalState = modalState
                )
            }
        }
    }
}

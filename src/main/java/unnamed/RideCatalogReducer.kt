/*
 * Answers catalog requests for one ride context by building the route points the location catalog
 * should show and dispatching an open action for them. isRelevant claims only CatalogRequested
 * actions whose context matches, resolves the catalog target from the app state, and picks a
 * builder per target: pickup, confirmation, active ride or delivery confirmation. Each builder
 * orders pickup, stops and dropoff through combineStops, turns them into route point states
 * through a factory or directly, and derives a status and an analytics type. A non-null status
 * also sends an analytics event before the open action is dispatched.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointsEvent
import com.ixratia.app.architecture.screens.home.ride.catalog.createRoutePointState
import com.ixratia.app.architecture.screens.home.ride.catalog.getNextType
import com.ixratia.app.architecture.screens.home.ride.catalog.resolveCatalogTarget
import kotlinx.coroutines.launch

/**
 * One instance serves a single rideContext; siteFormatter is handed to every route point factory
 * and to createRoutePointState.
 */
internal class RideCatalogReducer(
    private val rideContext: RideContext,
    private val siteFormatter: ClientService
) : ReduxComponent<PickerEffect, AppState>() {
    /**
     * Bound to the picker effects (RideScreen2), so every action is a PickerEffect and every state the AppState.
     */
    override fun isRelevant(action: PickerEffect, state: AppState): Boolean {
        val interactor = action
        val appState = state
        // Only requests for this rideContext are claimed; once matched, true is returned even when
        // nothing is dispatched below.
        if (interactor is CatalogRequested && interactor.context == rideContext) {
            run candidate@{
                // If no target resolves, return@candidate leaves the run block without
                // dispatching, yet the method still returns true.
                val target = appState.resolveCatalogTarget(rideContext, interactor.target) ?: return@candidate
                val bottomSheetState = appState.bottomSheetState
                val catalogUpdate: CatalogUpdate? = when (target) {
                    CatalogTarget.Pickup -> {
                        // Needs both the map state and the last route's pickup; if either is
                        // missing the update stays null and nothing opens. The previous
                        // confirmation's selected item becomes the dropoff after its items, e.g.
                        // pickup P, items [S1] and selected D give [P, S1, D].
                        appState.getMapState(rideContext)?.let { ride ->
                            appState.getLastRoute(rideContext)?.siteTarget?.let { pickup ->
                                val pickupItems = combineStops(pickup, ride.previousConfirmationState?.selectedItem, ride.previousConfirmationState?.items)
                                // The factory gets the index of the last point, pickupItems.size -
                                // 1, e.g. 2 for [P, S1, D].
                                CatalogUpdate(
                                    items = CatalogRouteState(
                                        routePoints = CatalogRouteState.RoutePointsBuilder.buildRoutePoints(
                                            items = pickupItems,
                                            factory = PickupRouteFactory(siteFormatter, this,
                                                pickupItems.size - 1
                                            )
                                        )
                                    ),
                                    status = when {
                                        // The branches are tried in order, so NoCoverage wins over
                                        // Terminal; the elvis makes Pickup the fallback, so this
                                        // status is never null and the analytics event always
                                        // fires for this target.
                                        appState.getContextState(rideContext) != null -> RideStatus.NoCoverage
                                        bottomSheetState is Action4.SiteSelector -> RideStatus.Terminal
                                        else -> null
                                    } ?: RideStatus.Pickup,
                                    analyticsType = StopType2.Pickup
                                )
                            } }
                    }

                    is CatalogTarget.Confirmation -> {
                        val confirmationTarget = target
                        // Requires an active ride and route data with a pickup; ride.stops sit
                        // between the pickup and ride.dropoff in the combined list.
                        appState.getRideStateAsActive(rideContext)?.let { ride ->
                        appState.getRouteData(rideContext)?.siteTarget?.let { pickup ->
                            val confirmationItems = combineStops(pickup, ride.dropoff, ride.stops)
                            val requestedFrom = confirmationTarget.requestedFrom
                            // A new empty stop is only considered when the request came from the
                            // other route points with withNewEmptyCell set; the same flag switches
                            // the analytics type to Extrastop.
                            val newStop = requestedFrom is RoutePointsEvent.OtherRoutePoints && requestedFrom.withNewEmptyCell
                            val routePointCatalogType = when {
                                requestedFrom == RoutePointsEvent.PickupRoutePoint -> CatalogSession.PICKUP
                                // Pickup is always first in confirmationItems, so size - 1 counts
                                // the points after it; with only the pickup it is 0 and POINT1 is
                                // used, otherwise the entry at that index, e.g. pickup, one stop
                                // and dropoff give size 3 and entries[2].
                                confirmationItems.size - 1 == 0 -> CatalogSession.POINT1
                                else -> CatalogSession.entries[confirmationItems.size - 1]
                            }
                            CatalogUpdate(
                                items = CatalogRouteState(
                                    routePoints = CatalogRouteState.RoutePointsBuilder.buildRoutePoints(
                                        items = confirmationItems,
                                        factory = ConfirmationRouteFactory(routePointCatalogType, siteFormatter, this,
                                            confirmationItems.size - 1
                                        )
                                    ).let { routePoints ->
                                        if (newStop) {
                                            // An empty slot is appended only after a filled last
                                            // point: if the last non-null point is blank, or its
                                            // type has no next type, routePoints is kept as built.
                                            routePoints.findLast { it != null }?.takeIf { it.text.isNotBlank() }?.let { lastSite ->
                                                lastSite.type.getNextType()?.let { type ->
                                                    CatalogSession.entries.map {
                                                        // The result has one element per CatalogSession
                                                        // entry: the next type becomes the selected empty
                                                        // point, and every other slot is copied as disabled.
                                                        if (it == type) {
                                                            // Built with actionFor(true), so it shows ADD unless
                                                            // its type is PICKUP or POINT4.
                                                            RoutePointState(
                                                                type = type,
                                                                text = "",
                                                                isSelected = true,
                                                                isEnabled = true,
                                                                addRemoveState = it.actionFor(
                                                                    true
                                                                ),
                                                                siteTarget = null,
                                                                isHidden = false
                                                            )
                                                        } else {
                                                            // routePoints is read by ordinal, so it must hold a
                                                            // slot for each CatalogSession entry; null slots
                                                            // stay null after the safe copy, and each copy gets
                                                            // REMOVE, or NONE for PICKUP.
                                                            routePoints[it.ordinal]?.copy(
                                                                isEnabled = false,
                                                                addRemoveState = it.actionFor(
                                                                    false
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            } ?: routePoints
                                        } else routePoints
                                    }
                                ),
                                status = when {
                                    // Same precedence as the pickup branch, with Confirmation as
                                    // the fallback, so this status is never null either.
                                    appState.getContextState(rideContext) != null -> RideStatus.NoCoverage
                                    bottomSheetState is Action4.SiteSelector -> RideStatus.Terminal
                                    else -> null
                                } ?: RideStatus.Confirmation,
                                analyticsType = when {
                                    newStop -> StopType2.Extrastop
                                    // newStop needs OtherRoutePoints, so it never overlaps this
                                    // case; a request from the pickup route point reports Pickup
                                    // and any other reports Dropoff.
                                    requestedFrom == RoutePointsEvent.PickupRoutePoint -> StopType2.Pickup
                                    else -> StopType2.Dropoff
                                }
                            )
                        }
                    } }

                    is CatalogTarget.ActiveRide -> {
                        val activeRideTarget = target
                        // Rebuilds stops from the live ride, so the ride's own status string
                        // decides the catalog status below. The ride point (getRidePoint) is the order the ride
                        // tracks (getTrackedOrder); a site's toRegularOrigin is SearchOrigin.RegularOrigin.
                        appState.getTrackedOrder(rideContext)?.let { rideUpdate ->
                        val activeItems = combineStops(SearchOrigin.RegularOrigin(rideUpdate.pickup),
                            rideUpdate.dropoff?.let { SearchOrigin.RegularOrigin(it) },
                            rideUpdate.stops?.map {
                                // Pickup, dropoff and each stop of the tracked order are wrapped
                                // as RegularOrigin so combineStops orders them as for the other
                                // targets.
                                SearchOrigin.RegularOrigin(it)
                            })
                            // The status comes from the order's status string; any other string
                            // leaves it null, so no analytics event is sent but the catalog still
                            // opens.
                            CatalogUpdate(
                                items = CatalogRouteState(
                                    routePoints = CatalogRouteState.RoutePointsBuilder.buildRoutePoints(
                                        items = activeItems,
                                        factory = RideCatalogItemFactory(activeRideTarget, activeItems.size - 1, siteFormatter, rideUpdate, this)
                                    )
                                ),
                                status = when (rideUpdate.status) {
                                    "looking_for_drivers" -> RideStatus.LookingForDriver
                                    "accepted" -> RideStatus.Accepted
                                    "on_the_way" -> RideStatus.OnTheWay
                                    "arrived" -> RideStatus.Arrived
                                    else -> null
                                },
                                analyticsType = StopType2.Dropoff
                            )
                        }

                    }

                    is CatalogTarget.DeliveryConfirmation -> {
                        // Built by hand instead of through a factory: a fixed PICKUP point and a
                        // POINT1 point, the latter an empty, enabled placeholder with a hint when
                        // deliverTo is null.
                        appState.getRouteInfo(rideContext)?.let { item ->
                            val items = listOf(
                                SearchOrigin.RegularOrigin(item.pickup).createRoutePointState(
                                    CatalogSession.PICKUP,
                                    false,
                                    siteFormatter,
                                    AddRemoveAction.NONE,
                                    false,
                                    false,
                                    true,
                                    null
                                ),
                                item.deliverTo?.let {
                                    // Only here does the drop point come from deliverTo; without
                                    // it the elvis falls back to the placeholder.
                                    SearchOrigin.RegularOrigin(it).createRoutePointState(
                                        CatalogSession.POINT1,
                                        true,
                                        siteFormatter,
                                        AddRemoveAction.NONE,
                                        false,
                                        false,
                                        false,
                                        null
                                    )
                                } ?: RoutePointState(
                                    type = CatalogSession.POINT1,
                                    text = "",
                                    hint = R.string.delivery_deliver_to_hint,
                                    isEnabled = true,
                                    addRemoveState = AddRemoveAction.NONE
                                )
                            )
                            // The two points are padded with three nulls to a five-slot list; the
                            // status is always Pickup, so the event always fires for this target.
                            CatalogUpdate(
                                items = CatalogRouteState(listOf(items[0], items[1], null, null, null)),
                                status = RideStatus.Pickup,
                                analyticsType = StopType2.Dropoff
                            )
                        }

                    }
                    else -> null
                }
                when {
                    // With no update, nothing is logged or dispatched, but true is still returned.
                    catalogUpdate != null -> {
                        // The event is sent only when a status was derived, with that status as
                        // source and the analytics type as type.
                        catalogUpdate.status?.let { source ->
                            val event = AnalyticsEvent(
                                "Location Catalog - Open",
                                mapParams(filterParams(arrayOf<Pair<String, Any?>>("source" to source, "type" to catalogUpdate.analyticsType)
                                    .asSequence()))
                                    .toMap(),
                                listOf(AnalyticsDestination.SNOWPLOW)
                            )
                            // Launched on Analytics.scope, so the open action below is dispatched
                            // without waiting for the send.
                            Analytics.scope.launch { Analytics.send(event) }
                        }
                        // Opens the catalog for the resolved target with the built points and
                        // Regular content.
                        dispatch(
                            CatalogAction.Open(rideContext, target, catalogUpdate.items, CatalogContentState.Regular)
                        )
                    }
                }
            }
            return true
        }
        return false
    }

    companion object {

        /**
         * Orders points as pickup, then stops, then dropoff: pickup A, stops [B, C] and dropoff D
         * give [A, B, C, D]; null stops and dropoff give just [A], so the list is never empty.
         */
        fun combineStops(
            pickup: SearchOrigin,
            dropoff: SearchOrigin?,
            stops: List<SearchOrigin>?
        ) = buildList<SearchOrigin> {
            add(pickup)
            stops?.let(this::addAll)
            dropoff?.let(this::add)
        }
    }

    /**
     * A member extension, callable only with this reducer in scope. PICKUP never gets a control;
     * any other point not being added gets REMOVE, and an added point gets ADD unless it is
     * POINT4, e.g. POINT2 with added true gives ADD.
     */
    fun CatalogSession.actionFor(added: Boolean): AddRemoveAction = when (this) {
        CatalogSession.PICKUP -> AddRemoveAction.NONE
        else -> when {
            !added -> AddRemoveAction.REMOVE
            this == CatalogSession.POINT4 -> AddRemoveAction.NONE
            else -> AddRemoveAction.ADD
        }
    }

    /**
     * Carries one builder's result; a null status suppresses the analytics event while the catalog
     * still opens.
     */
    private class CatalogUpdate(
        val items: CatalogRouteState,
        val status: RideStatus?,
        val analyticsType: StopType2
    )
}

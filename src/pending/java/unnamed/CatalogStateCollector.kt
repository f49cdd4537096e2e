/*
 * Turns each emitted triple of route point, user location and search results into the list shown
 * by the presenter's adapter. The point's search sub-state picks the output: failed or too-short
 * input shows only the choose-on-map row, results build the full list, and searching adds the
 * placeholder row only to an empty list. For results, the store state supplies another route
 * point, and its type decides which pickup locations the result distances are measured from. Zones
 * that a search result already covers are dropped before everything is mapped.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.architecture.screens.home.ride.catalog.findDraggingRoutePoint
import com.ixratia.app.architecture.screens.home.ride.catalog.findSelectedRoutePoint
import com.ixratia.app.architecture.screens.home.ride.catalog.target
import com.ixratia.wheely.R
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CatalogSearchView.FilterAndVisualPointsForDistance
import unnamed.SearchSubState.FailedState
import unnamed.SearchSubState.InsufficientInputState
import unnamed.SearchSubState.ResultsState
import unnamed.SearchSubState.SearchingState

internal class CatalogStateCollector(private val presenter: CatalogSearchView) :
    FlowCollector<Triple<RoutePointState, Place?, List<Place>?>> {
    /**
     * Nothing is submitted when the point has no search state, so the adapter keeps its current
     * items.
     */
    override suspend fun emit(value: Triple<RoutePointState, Place?, List<Place>?>) {
        val (point, userCurrentLocation, searchResults) = value
        point.searchState?.run {
            val target = point.target
            when (val subState = this.subState) {
                // The adapter gets a one-item list, so any earlier results are replaced by the
                // choose-on-map row alone.
                FailedState, InsufficientInputState -> {
                    presenter.adapter.submit(listOf(ChooseOnMapItem(target, point.type, presenter.selection.layoutFor(R.layout.item_choose_on_map))))
                }
                is ResultsState -> {
                    val state = presenter.store.getState()
                    // A dragging route point wins over a selected one; with no catalog or neither
                    // point, distancePoints below is null.
                    val catalog = getRideCatalog(state, presenter.rideContext)
                    val otherRoutePoint: RoutePointState? = catalog?.let { allRoutePoints ->
                            allRoutePoints.findDraggingRoutePoint() ?: allRoutePoints.findSelectedRoutePoint()
                        }
                    // Points from which the distances of the search results are measured
                    val distancePoints = if (otherRoutePoint != null) {
                            // When the other point is the pickup, only the filter location is set
                            // and the visual location stays null.
                            if (otherRoutePoint.type == CatalogSession.PICKUP) {
                                FilterAndVisualPointsForDistance(getPickupLocation(presenter.store.getState()), null)
                            } else {
                                // The catalog pickup point's site location is used first, and
                                // state.pickupLocation is the fallback when any step in that chain
                                // is null.
                                val filter = (catalog?.routeState?.pickupPoint
                                    ?.siteTarget
                                    ?.getLocation()) ?: state.pickupLocation
                                val visual = getPickupLocation(presenter.store.getState())
                                FilterAndVisualPointsForDistance(filter, visual)
                            }
                        } else {
                            null
                        }
                    // Null results and an empty result list both give an empty list, and then
                    // every zone is kept.
                    val searchTargets: List<SearchTarget> = if (searchResults != null) {
                        searchResults.toSearchItems(
                            searchQuery = subState.query,
                            filterDistanceFrom = distancePoints?.filter,
                            visualFilterDistanceFrom = distancePoints?.visual,
                            placeComparisonFunction = presenter::comparePlaces
                        )
                    } else {
                        emptyList()
                    }
                    // Places already shown among the search results are left out
                    val unsatisfiedZones = if (searchTargets.isNotEmpty()) {
                        // names and shortNames are parallel lists, so index i refers to the same
                        // search target in both.
                        val names = searchTargets.map { it.searchString.line1 }
                        val shortNames = searchTargets.map { it.searchString.line2 }
                        // Both lines must occur together in one result:
                        // results (A, X) and (Y, B) keep zone (A, B).
                        subState.zones.filterNot { zone ->
                            names.indices.any { i -> names[i] == zone.line1 && shortNames[i] == zone.line2 }
                        }
                    } else {
                        subState.zones
                    }
                    // The final list puts mapped search targets first, then the remaining zones,
                    // and always ends with the choose-on-map row.
                    presenter.adapter.submit(
                        presenter.siteMapper.mapSearchTargets(
                            point.type,
                            subState.query,
                            searchTargets,
                            subState.sections,
                            userCurrentLocation
                        ) + presenter.siteMapper.mapSites(
                            point.type,
                            subState.query,
                            unsatisfiedZones,
                            subState.sections,
                            userCurrentLocation
                        ) + ChooseOnMapItem(target, point.type, presenter.selection.layoutFor(R.layout.item_choose_on_map))
                    )
                }
                SearchingState -> {
                    // Items from an earlier emission stay on screen while a search runs; the
                    // choose-on-map row is added only when the list is empty.
                    if (presenter.adapter.items.size == 0) {
                        presenter.adapter.submit(listOf(ChooseOnMapItem(target, point.type, presenter.selection.layoutFor(R.layout.item_choose_on_map))))
                    }
                }
            }
        }
    }
}

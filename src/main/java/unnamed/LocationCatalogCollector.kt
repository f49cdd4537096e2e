/*
 * Collects catalog route states and mirrors each one onto the sheet's route-point cells:
 * visibility, hint, selection, enabled state and add/remove button. A second pass turns each
 * cell's error indication on or off. When an error newly appears outside the emission where a drag
 * ends, it sends an unresolved-address analytics event. The presenter's isDragging field carries
 * drag state across emissions. It is latched true while any point is dragged and cleared only
 * after the emission in which dragging stops, when cells are returned to zero offset.
 */
package unnamed

import android.view.View

import androidx.core.view.children
import kotlinx.coroutines.launch

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet

class LocationCatalogCollector<T>(
    val catalogPresenter: CatalogSheet
) :
    ValueEmitter<T> {

    /**
     * Each emitted value is cast to CatalogRouteState, so any other type throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        val state = value as CatalogRouteState
        with(catalogPresenter) {
            val locations = state.routePoints

            // True when a drag was in progress and no route point is dragged any more
            val dragFinished = if (locations.any { it != null && it.isDragging }) {
                // The flag is latched so a later emission with no dragged point can tell that a
                // drag just ended; emissions [dragging, idle] give dragFinished false, then true.
                isDragging = true
                false
            } else {
                isDragging
            }

            // Reordering needs more than two present points, so with two or fewer non-null
            // locations the container's drag is disabled.
            val draggingEnabled = locations.count { it != null } > 2
            routePointsContainer.dragEnabled = draggingEnabled

            // The list index selects the cell through RoutePointType.entries, so routePoints must
            // not be longer than the enum; requireNotNull throws if no cell exists for that type.
            locations.forEachIndexed { index, location ->
                requireNotNull(routePointCells[RoutePointType.entries[index]]).run {
                    visibility = when {
                        location == null || location.isHidden -> View.GONE
                        else -> View.VISIBLE
                    }

                    // A null hint leaves the cell's previous hint in place.
                    location?.hint?.let { r -> setHint(context.getString(r)) }
                    isSelected = location?.isSelected == true

                    if (location != null) {
                        // A disabled point that may still be clicked keeps the cell itself
                        // clickable: only its children are disabled and fading is turned off.
                        if (!location.isEnabled && location.canClickCellItselfWhenDisabled) {
                            fadeWhenDisabled = false
                            setEnabledForChildren(false)
                            // CatalogSheetClickListener(catalogPresenter, 0) is lost; the sheet's click of
                            // this kind is ClickHandler17 case 0 (pending): the active ride's pickup on the map.
                            setOnClickListener {
                                catalogPresenter.dispatch(CatalogEvent.RequestPickOnMapForActiveRidePickup(catalogPresenter.rideContext))
                            }
                        } else {
                            isEnabled = location.isEnabled
                        }

                        setAddRemoveButtonState(location.addRemoveState)
                    }
                }
            }

            locations.forEachIndexed { index, location ->
                requireNotNull(routePointCells[RoutePointType.entries[index]]).run {
                    // The error shows only for a present point that is unselected, not being
                    // dragged and has isIndicatingError true.
                    val currentlyIndicatingError =
                        (location?.isSelected == true ||
                            location?.isDragging == true ||
                            location == null ||
                            location.isIndicatingError.not()).not()

                    // Comparing with the cell's current indicatingError makes changes
                    // edge-triggered, so the analytics event fires once per transition into error,
                    // not on every emission.
                    if (indicatingError.not() && currentlyIndicatingError) {
                        // The second argument is true except in the emission where a drag
                        // finishes.
                        setIndicatingError(true, dragFinished.not())

                        // Not reported right after a drag ends
                        if (!dragFinished && location != null) {
                            // The when is exhaustive over RoutePointType, so adding an entry
                            // requires a new branch here.
                            val pointType = when (location.type) {
                                RoutePointType.PICKUP -> StopType.Pickup
                                RoutePointType.POINT1 -> StopType.Stop1
                                RoutePointType.POINT2 -> StopType.Stop2
                                RoutePointType.POINT3 -> StopType.Stop3
                                RoutePointType.POINT4 -> StopType.Stop4
                            }
                            val properties = mapParams(
                                filterParams(arrayOf("type" to pointType).asSequence())
                            ).toMap()
                            val event = AnalyticsEvent(
                                "Location Catalog - Unresolved Address",
                                properties,
                                listOf(AnalyticsChannel.SNOWPLOW),
                            )
                            // The event is launched on the analytics scope, so emit does not wait
                            // for delivery.
                            Analytics.scope.launch { Analytics.send(event) }
                        }
                    } else if (indicatingError && currentlyIndicatingError.not()) {
                        setIndicatingError(false, false)
                    }
                }
            }

            if (dragFinished) {
                // Return views to their positions
                routePointsContainer.apply {
                    // When the safe call yields null, as with no end animator, every child's
                    // translationY is reset to 0 at once; otherwise the listener attached to the
                    // animator takes over.
                    if (dragEndAnimator?.setListener(DragDropEndListener(this)) == null) {
                        children.forEach { it.translationY = 0f }
                    }
                }
                // The flag is cleared only here, so the next emission starts drag detection
                // afresh.
                isDragging = false
            }
        }
    }
}

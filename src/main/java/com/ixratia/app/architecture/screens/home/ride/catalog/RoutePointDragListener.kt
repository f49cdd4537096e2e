/*
 * Turns drag-and-drop callbacks from a list of route point cells into work on the CatalogSheet. A
 * drag start turns loading on, marks the cell as dragged, dispatches DragStarted and hides the
 * keyboard. Each swap dispatches DragSwap with both types. A drag end turns loading off and passes
 * the old and new types to onDragEnded through the cell. Positions and indices become
 * RoutePointType values through getTypeAt. When a lookup fails, a warning is logged and nothing is
 * dispatched.
 */
package com.ixratia.app.architecture.screens.home.ride.catalog

import android.view.View

import unnamed.Logger
import unnamed.RoutePointType
import unnamed.hideKeyboardIn

internal class RoutePointDragListener(
    private val viewModel: CatalogSheet
) : DragDropLinearLayout.DragDropListener {

    override fun onItemsSwapped(
        draggedView: View,
        draggedPosition: Int,
        draggedIndex: Int,
        swappedView: View,
        swappedPosition: Int,
        swappedIndex: Int
    ) {
        // The types come from the index arguments, not the positions; the positions only go into
        // the logs.
        val originalDraggingType = getTypeAt(draggedIndex)
        val originalSwappedType = getTypeAt(swappedIndex)
        if (originalDraggingType != null && originalSwappedType != null) {
            Logger.info("DragDropLinearLayout: dragSwap: draggedPosition = $draggedPosition($draggedIndex), swappedPosition: $swappedPosition($swappedIndex), originalDraggingType = $originalDraggingType, originalSwappedType = $originalSwappedType")
            // The reducer finds the dragged point by the isDragging flag that DragStarted set, and
            // the other point by this swapped type.
            viewModel.dispatch(RoutePointAction.DragSwap(viewModel.rideContext, originalDraggingType, originalSwappedType))
        } else {
            Logger.warn("DragDropLinearLayout: dragSwap: No RoutePointType found position = $draggedPosition, swappedPosition: $swappedPosition")
        }
    }

    override fun onDragStart(position: Int, view: View) {
        // Loading is switched on before the lookup, so it stays on even when no type is found and
        // the start is only logged.
        viewModel.setLoading(true)
        val routePointType = getTypeAt(position)
        if (routePointType != null) {
            Logger.info("DragDropLinearLayout: dragStarted: view = $view, position = $position, routePointType = $routePointType")
            (view as EditRoutePointCell).setDragged({ viewModel.dispatch(RoutePointAction.DragStarted(viewModel.rideContext, routePointType)) }, true)
            viewModel.activity.hideKeyboardIn()
        } else {
            Logger.warn("DragDropLinearLayout: dragStarted: No RoutePointType found view = $view, position = $position")
        }
    }

    override fun onDragEnd(view: View, oldPosition: Int, newPosition: Int) {
        // Loading is cleared before the lookup, so it goes off even when the end cannot be mapped
        // to types.
        viewModel.setLoading(false)
        val oldRoutePointType = getTypeAt(oldPosition)
        val newRoutePointType = getTypeAt(newPosition)
        // Both ends must map to a type; if either is missing, onDragEnded is never reached.
        if (oldRoutePointType != null && newRoutePointType != null) {
            Logger.info("DragDropLinearLayout: dragEnded: view = $view, oldPosition = $oldPosition, newPosition = $newPosition, oldRoutePointType = $oldRoutePointType, newRoutePointType=$newRoutePointType")
            (view as EditRoutePointCell).setDragged({ viewModel.onDragEnded(oldRoutePointType, newRoutePointType) }, false)
        } else {
            Logger.warn("DragDropLinearLayout: dragEnded: No RoutePointType found view = $view, oldPosition = $oldPosition, newPosition = $newPosition")
        }
    }

    /** The cells stand in route order, so an index is the type with that ordinal (null past POINT4). Written from its callers above. */
    private fun getTypeAt(index: Int): RoutePointType? = RoutePointType.entries.getOrNull(index)
}

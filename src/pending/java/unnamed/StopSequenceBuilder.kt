package unnamed

/**
 * Builds the route points, putting the picked location in place of the point
 * at the picked route point type and keeping the other points.
 */
fun SiteTargetPickedOnMap.buildStopSequence(
    confirmationState: BookingState
): GQ2<RebookDirection, List<RebookDirection>?, RebookDirection> {
    val newPoint = this.origin
    val targetPoint = this.routePointType

    // When the pickup is the picked type, the new location becomes the start. Otherwise the
    // existing pickup origin is required and a null one throws IllegalArgumentException.
    val startPoint = when (targetPoint) {
        RoutePointType.PICKUP -> newPoint
        else -> confirmationState.pickupState.origin
            ?: throw IllegalArgumentException("Required value was null.")
    }

    val allPoints = OA3.d()
    val oldStops = confirmationState.stops
    val totalStops = oldStops.orEmpty().size

    // A stop's 1-based position matches the ordinal of its route point type.
    oldStops?.mapIndexed { index: Int, stop: RebookDirection ->
        val isTargetStop = (index + 1) == targetPoint.ordinal
        if (isTargetStop) allPoints.add(newPoint) else allPoints.add(stop)
    }

    val dropoff = confirmationState.dropoff
    if (dropoff != null) {
        // The dropoff sits one past the last stop, so with 2 stops it matches ordinal 3.
        val isTargetStop = (totalStops + 1) == targetPoint.ordinal
        if (isTargetStop)allPoints.add(newPoint) else allPoints.add(dropoff)
    }

    val orderedPoints = OA3.F(allPoints)
    val endPoint: RebookDirection = JO.w0(orderedPoints)
    // Stops stay null when there is at most one point.
    val stops: List<RebookDirection>? = if (orderedPoints.size > 1) JO.h0(orderedPoints) else null

    return GQ2(startPoint, stops, endPoint)
}

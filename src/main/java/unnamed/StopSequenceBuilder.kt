package unnamed

// The first commit's list helpers (OA3, JO, GQ2) are in no file; they stand here as Kotlin's own: a mutable list,
// its copy, the last point (null when there is none: the callers check it) and the points before it, and Triple.
// The event and state under the build's names (BookingEvent.SiteTargetPickedOnMap with its siteTarget,
// OrderState.BookingState with its pickup's siteTarget, SearchOrigin for the route points).

/**
 * Builds the route points, putting the picked location in place of the point
 * at the picked route point type and keeping the other points.
 */
fun BookingEvent.SiteTargetPickedOnMap.buildStopSequence(
    confirmationState: OrderState.BookingState
): Triple<SearchOrigin, List<SearchOrigin>?, SearchOrigin?> {
    val newPoint = this.siteTarget
    val targetPoint = this.routePointType

    // When the pickup is the picked type, the new location becomes the start. Otherwise the
    // existing pickup origin is required and a null one throws IllegalArgumentException.
    val startPoint = when (targetPoint) {
        RoutePointType.PICKUP -> newPoint
        else -> confirmationState.pickupState.siteTarget
            ?: throw IllegalArgumentException("Required value was null.")
    }

    val allPoints = mutableListOf<SearchOrigin>()
    val oldStops = confirmationState.stops
    val totalStops = oldStops.orEmpty().size

    // A stop's 1-based position matches the ordinal of its route point type.
    oldStops?.mapIndexed { index: Int, stop: SearchOrigin ->
        val isTargetStop = (index + 1) == targetPoint.ordinal
        if (isTargetStop) allPoints.add(newPoint) else allPoints.add(stop)
    }

    val dropoff = confirmationState.dropoff
    if (dropoff != null) {
        // The dropoff sits one past the last stop, so with 2 stops it matches ordinal 3.
        val isTargetStop = (totalStops + 1) == targetPoint.ordinal
        if (isTargetStop)allPoints.add(newPoint) else allPoints.add(dropoff)
    }

    val orderedPoints = allPoints.toList()
    val endPoint: SearchOrigin? = orderedPoints.lastOrNull()
    // Stops stay null when there is at most one point.
    val stops: List<SearchOrigin>? = if (orderedPoints.size > 1) orderedPoints.dropLast(1) else null

    return Triple(startPoint, stops, endPoint)
}

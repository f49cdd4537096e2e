package unnamed

/**
 * One step of a vehicle's route diff. The tracking state keeps the driver's route diff as segments
 * (OrderState.TrackingState.diff), the map's markers update carries them on, and the driver's
 * VehicleMarker gets them as its diff, so a marker diff is a Segment.
 */
typealias MarkerDiff = Segment

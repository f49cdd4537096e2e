/*
 * Builds a suspend action that binds the overlay's primary tracker at priority 70 and secondary at
 * 100 to a camera holder.
 */
package unnamed

fun rideMapAttachAction(overlay: RoutePolylineRenderer): suspend (CameraHolder) -> Unit = { holder ->
  val primary = overlay.primaryTracker
  primary.setMode(TrackerMode.PRIMARY)
  val focus = CameraFocus.NEAREST_AVAILABLE_VEHICLE
  primary.setPriority(70F)
  primary.bind(holder)
  val secondary = overlay.secondaryTracker
  secondary.setMode(TrackerMode.SECONDARY)
  secondary.setPriority(100F)
  secondary.bind(holder)
}

package unnamed

// Written from its callers: RideScreen2 (the map controller's camera listener for its ride
// context). Each camera callback is the ride's MapMovement of the same shape: a move started (by
// the user's gesture or not), the finger down on the map or up again (PressToggleTouchListener
// reports ACTION_DOWN as true, ACTION_UP/CANCEL as false), and the camera at rest (its position goes to the
// ride's geocoder, which sends the map movement).

class MapGestureCallback(private val rideContext: RideContext) : MapViewController.CameraListener {

    override fun onCameraMoveStarted(moveByUser: Boolean) {
        ActionDispatcher.dispatch(MapMovement.MapGestureMovement(rideContext, moveByUser))
    }

    override fun onCameraMoveCanceled(animated: Boolean) {
        ActionDispatcher.dispatch(MapMovement.MapPointerDownMovement(rideContext, animated))
    }

    override fun onCameraIdle(position: GeoPoint, moveByUser: Boolean) {
        // The ride's RideGeocoderMiddleware turns the resting position into the ride's map movement
        // (MapEndMovement, or MapSiteMovement with the pickup site it snaps to or keeps) and geocodes it.
        ActionDispatcher.dispatch(PickupPositionChanged(position, rideContext, moveByUser))
    }
}

package unnamed

// Written from its callers: RideScreen2 (the map controller's camera listener for its ride
// context). Each camera callback is the ride's MapMovement of the same shape: a move started (by
// the user's gesture or not), the finger down on the map or up again (PressToggleTouchListener
// reports ACTION_DOWN as true, ACTION_UP/CANCEL as false), and the camera at rest.

class MapGestureCallback(private val rideContext: RideContext) : MapViewController.CameraListener {

    override fun onCameraMoveStarted(moveByUser: Boolean) {
        ActionDispatcher.dispatch(MapMovement.MapGestureMovement(rideContext, moveByUser))
    }

    override fun onCameraMoveCanceled(animated: Boolean) {
        ActionDispatcher.dispatch(MapMovement.MapPointerDownMovement(rideContext, animated))
    }

    override fun onCameraIdle(position: GeoPoint, moveByUser: Boolean) {
        ActionDispatcher.dispatch(MapMovement.MapEndMovement(rideContext, position, moveByUser))
    }
}

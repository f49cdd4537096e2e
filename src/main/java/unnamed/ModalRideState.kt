/*
 * Data class wrapping one RideState2, with value equality and copy.
 */
package unnamed

data class ModalRideState(
    val rideState: RideState2
)

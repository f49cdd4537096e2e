/*
 * Lists the states of a ride flow; only Error carries data, an ErrorType2.
 */
package unnamed

sealed interface RideState {
    data object Confirmation : RideState
    data object Pickup : RideState
    data object ActiveRide : RideState
    data class Error(val type: ErrorType2) : RideState
    data object NoViewHolder : RideState
}

/*
 * Sealed action family whose one case carries the given ride rating.
 */
package unnamed

sealed class RideRatingAction : Action2 {
   data class CheckForPlayStoreRate(val rideRating: Int) : RideRatingAction()
}

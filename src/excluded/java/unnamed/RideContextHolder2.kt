/*
 * Wraps a single RideContext so it can be passed as one holder.
 */
package unnamed

class RideContextHolder(
    val rideContext: RideContext
)

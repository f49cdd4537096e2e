package unnamed

class RideContextHolder(val rideContext: RideContext) {
    /**
     * Each holder creates its own ItemIdAssigner, so ids are not shared between holders.
     */
    val itemIdAssigner = ItemIdAssigner()
}

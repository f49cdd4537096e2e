package unnamed

/**
 * The errand services part of a ride's state (RideState2.errandServicesState). Written from its
 * callers, which only build it empty; every empty state equals another, so RideState2 copies compare
 * equal.
 */
class ErrandServicesState {
    override fun equals(other: Any?): Boolean = other is ErrandServicesState

    override fun hashCode(): Int = 0

    override fun toString(): String = "ErrandServicesState()"
}

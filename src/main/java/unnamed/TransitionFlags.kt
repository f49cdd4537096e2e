/*
 * Two transition flags, both true by default; transitioning is true when either one is.
 */
package unnamed

data class TransitionFlags(
    val topTransitioning: Boolean = true,
    val bottomTransitioning: Boolean = true,
) {
    val transitioning = topTransitioning || bottomTransitioning

    /**
     * Prints only the two constructor flags.
     */
    override fun toString(): String {
        return "RideSubStateTransitioning(topTransitioning=$topTransitioning, bottomTransitioning=$bottomTransitioning)"
    }
}

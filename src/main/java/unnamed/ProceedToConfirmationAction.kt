/*
 * Action carrying a ride context; equality depends on the context alone, and toString prints the
 * name ProceedToConfirmation.
 */
package unnamed

data class ProceedToConfirmationAction(
    override val context: RideContext
) : RideDataSource, HasAnalyticsData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProceedToConfirmationAction) return false

        if (context != other.context) return false

        return true
    }

    override fun toString(): String = "ProceedToConfirmation(context=$context)"
}

/*
 * Holds distance bounds and a step, and checks a value against inclusive bounds read from a
 * LayoutMetrics2.
 */
package unnamed

object DistanceLimits {
    const val MIN_DISTANCE = 1500f
    const val MAX_DISTANCE = 2500f
    const val STEP = 50f

    /**
     * True only when metrics.columns <= value <= metrics.orientation; the constants above play no
     * part in this check.
     */
    fun isInRange(metrics: LayoutMetrics2, value: Int): Boolean {
        val min = metrics.columns
        return value <= metrics.orientation && min <= value
    }
}

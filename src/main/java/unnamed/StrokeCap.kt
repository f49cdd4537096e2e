package unnamed

/**
 * Defines how the beginning and end of stroked lines are rendered.
 */
@JvmInline
value class StrokeCap(val value: Int) {

    /**
     * Values outside 0–2 print "Unknown" instead of failing.
     */
    override fun toString(): String {
        return when (value) {
            0 -> "Butt"
            1 -> "Round"
            2 -> "Square"
            else -> "Unknown"
        }
    }
}

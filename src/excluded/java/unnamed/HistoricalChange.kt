/*
 * Holds one timestamped, packed position sample for a pointer; `toString` decodes the position but
 * omits `pointerId`.
 */
package unnamed

class HistoricalChange(
    val uptimeMillis: Long,
    val position: Long,
    val pointerId: Long
) {
    override fun toString(): String {
        return "HistoricalChange(uptimeMillis=$uptimeMillis, " +
                "position=${PackedOffset.toStringPacked(position)})"
    }
}

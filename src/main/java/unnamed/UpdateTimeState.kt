/*
 * Sealed state whose single case holds optional bounds, a required pickup time and a user flag.
 */
package unnamed

internal sealed class UpdateTimeState : HasAnalyticsString {
    data class UpdateTime(
        val minimalTime: ArrivalTime?,
        val maximalTime: ArrivalTime?,
        val pickupTime: ArrivalTime,
        val timeChangedByUser: Boolean
    ) : UpdateTimeState()
}

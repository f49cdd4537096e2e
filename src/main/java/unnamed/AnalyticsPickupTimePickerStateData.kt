/*
 * Values of the pickup time picker's state passed for analytics.
 */
package unnamed

data class AnalyticsPickupTimePickerStateData(
    val initialTime: ArrivalTime?,
    val welcomeBoardAvailable: Boolean,
    val fromChauffeurForADay: Boolean,
)

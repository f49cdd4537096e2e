// Written from its callers: the confirmation sheet's pickup time row (the first commit's selector, SwitchLambda3
// case 1, builds it from the ride's services and booking) and OptionBuilder, which reads it.
package unnamed

/**
 * What the pickup time row is built from: the ride's services (the selected offer), the pickup site, the chosen
 * pickup time, whether a welcome board is on, the tracked flight and the pickup's train or flight details.
 */
data class OptionData(
    val servicesState: ServicePickerState,
    val site: Place.Site?,
    val arrivalTime: ArrivalTime?,
    val withBoard: Boolean,
    val flight: Flight?,
    val travelItem: TravelItem?,
)

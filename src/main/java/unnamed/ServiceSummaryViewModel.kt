/*
 * Display data for one service: optional counts and a price.
 */
package unnamed

data class ServiceSummaryViewModel(
    val serviceId: String,
    val passengersCount: String?,
    val baggageCount: String?,
    val price: PriceDisplay
)

/*
 * Closed set of support topics: fixed singleton topics plus ServiceInfo, the only variant that
 * carries data. Both of its fields are optional and default to null, and a when over SupportTopic2
 * can be exhaustive.
 */
package unnamed

sealed interface SupportTopic2 {
    data object Terms : SupportTopic2

    data object Faq : SupportTopic2

    data object Policy : SupportTopic2

    data object DeliveryAndDetails : SupportTopic2

    data object AppLink : SupportTopic2

    data object FlightTrackingFaq : SupportTopic2

    data object RideDetailsReceipt : SupportTopic2

    data object RideDetailsFare : SupportTopic2

    data object RideDetailsLegal : SupportTopic2

    data class ServiceInfo(
        val serviceTitle: String? = null,
        val detailsSource: SupportDetailsSource? = null,
    ) : SupportTopic2
}

/*
 * Reports a service selection in two ways. First it emits a ServiceChange to the tracker's event
 * stream, and that emit may suspend the caller. Then it builds a generic analytics event that goes
 * only to SNOWPLOW and is sent on Analytics.scope.
 */
package unnamed

import kotlinx.coroutines.launch

internal class ServiceSwitchEventSender(
    private val tracker: ServiceAndEtaAnalytics,
    private val trackingContext: String,
    private val serviceName: String,
    private val eta: String?,
    private val source: SelectionSource,
) {

    internal suspend fun invokeSuspend() {
        tracker.events.emit(
            ServiceAndEtaAnalytics.ServiceChange(
                trackingEvent = ServiceAndEtaAnalytics.Action.Selected,
                trackingContext = trackingContext,
                serviceName = serviceName,
                eta = eta,
            )
        )
        // A null eta becomes an empty string here, while the ServiceChange above keeps it null.
        // The pairs pass through both helpers before being collected into a map.
        val properties = mapAnalyticsProperties(
            prepareAnalyticsProperties(
                sequenceOf(
                    "eta" to eta.orEmpty(),
                    "source" to source,
                    "service_name" to serviceName,
                )
            )
        ).toMap()
        // Only the SNOWPLOW provider receives this event.
        val event = AnalyticsEvent(
            "Ride - Services - Switch",
            properties,
            listOf(AnalyticsProvider.SNOWPLOW),
        )
        // Delivery runs on the analytics scope, detached from the caller
        Analytics.scope.launch {
            Analytics.track(event)
        }
    }
}

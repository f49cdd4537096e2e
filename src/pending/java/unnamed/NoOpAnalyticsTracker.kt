/*
 * Implements FeatureCatalog with no behavior. It keeps only the identifier and reports empty
 * dependency and permission lists. It builds no requests and returns null from both transformEvent
 * and buildParams, whatever the event or data.
 */
package unnamed

internal class NoOpAnalyticsTracker(
    override val identifier: String,
    helper: ByteUtils2?
) : FeatureCatalog {
    override val dependencies: List<String> get() = emptyList()
    override val optionalPermissions: List<String> get() = emptyList()
    override val requiredPermissions: List<String> get() = emptyList()

    override fun buildRequests(
        event: AnalyticsEvent,
        data: AnalyticsData
    ): List<EventRequest> = emptyList()

    /**
     * Both lifecycle hooks ignore the event, so they may be called in any order or not at all.
     */
    override fun onEventStart(event: AnalyticsEvent) {}
    override fun onEventFinish(event: AnalyticsEvent) {}

    override fun transformEvent(
        event: ListenerRegistry2<*>,
        data: AnalyticsData
    ): AnalyticsData? = null

    override fun buildParams(
        event: AnalyticsEvent,
        data: AnalyticsData
    ): Map<String, Any?>? = null
}

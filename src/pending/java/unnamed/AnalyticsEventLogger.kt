package unnamed

import org.json.JSONObject

class AnalyticsEventLogger : JsonBasedAction(), LocationListenerSetter {

    override val type = EventSource.GENERIC

    override fun applyTo(event: ActionEvent) {
        logEvent(event)
    }

    override fun logProperty(
        property: TaggedDecoder
    ) {
        Logger.tag("Analytics")
        Logger.log(
            property.toString()
        )
    }

    /**
     * Accepts every event without filtering.
     */
    override fun accepts(event: ActionEvent): Boolean {
        return true
    }

    override fun trackView(event: ViewEvent) {
        logEvent(event)
    }

    companion object {
        fun logEvent(
            p: KeyedProperties
        ) {
            // Null or empty properties are left out entirely rather than logged as empty JSON.
            val eventArgs = p.properties?.takeIf { it.isNotEmpty() }?.let {
                JSONObject(
                    it
                )
            }
            val argsString = eventArgs?.run {
                ", props: $eventArgs"
            } ?: ""
            // The tracker list is appended only for TrackableEvent instances.
            val trackers = (p as? TrackableEvent)?.let {
                ", trackers: {${it.trackers().joinToString()}}"
            } ?: ""

            // Produces lines such as "event: key, props: {...}, trackers: {a, b}".
            Logger.tag("Analytics")
            Logger.log("event: ${p.key}$argsString$trackers")
        }
    }

}

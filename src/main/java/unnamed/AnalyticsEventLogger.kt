/*
 * Writes analytics events and user properties to Logger under the Analytics tag. It accepts every
 * event and formats each as one line holding its key, its properties as JSON and its target
 * trackers.
 */
package unnamed

import org.json.JSONObject

class AnalyticsEventLogger : JsonBasedAction(), UserPropertyTracker {

    override val key = EventSource.GENERIC

    override fun applyTo(event: ActionEvent) {
        logEvent(event)
    }

    override fun logProperty(
        property: UserProperty
    ) {
        Logger.tag("Analytics")
        Logger.log(
            property.toString()
        )
    }

    override fun isApplicable(event: ActionEvent): Boolean {
        return true
    }

    /** Logs a view event like any other (the view-event trackers' interface is lost; nothing calls it). */
    fun trackView(event: ActionEvent) {
        logEvent(event)
    }

    companion object {
        fun logEvent(
            p: ActionEvent
        ) {
            // Null or empty properties produce no JSON, so the props part becomes an empty string;
            // e.g. key open with trackers a, b logs event: open, trackers: {a, b}.
            val eventArgs = p.properties?.takeIf { it.isNotEmpty() }?.let {
                JSONObject(
                    it
                )
            }
            val argsString = eventArgs?.run {
                ", props: $eventArgs"
            } ?: ""
            // The event's target trackers are appended.
            val trackers = ", trackers: {${p.targetTrackers.joinToString()}}"

            Logger.tag("Analytics")
            Logger.log("event: ${p.key}$argsString$trackers")
        }
    }

}

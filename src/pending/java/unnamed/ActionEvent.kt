package unnamed

/**
 * Analytics event with a key, optional properties and the trackers that receive it.
 */
public data class ActionEvent(
    override val key: String,
    override val properties: Map<String, Any?>?,
    override val targetTrackers: List<EventSource>
) : AnalyticsEvent

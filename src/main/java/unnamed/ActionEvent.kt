package unnamed

/**
 * Analytics event with a key, optional properties and the trackers that receive it.
 */
public data class ActionEvent(
    val key: String,
    val properties: Map<String, Any?>?,
    val targetTrackers: List<EventSource>
)

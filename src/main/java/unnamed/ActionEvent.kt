package unnamed

/**
 * Analytics event with a key, optional properties and the trackers that receive it.
 */
public data class ActionEvent(
    val key: String,
    val properties: Map<String, Any?>?,
    val targetTrackers: List<EventSource>
) {
    companion object {
        /**
         * The session ended (LogoutMiddleware: logout, account deletion, environment change). No file of the first
         * commit gives its name or trackers: it goes under its constant's name to the generic (log) tracker only.
         */
        @JvmField
        val LOGOUT = ActionEvent("LOGOUT", null, listOf(EventSource.GENERIC))
    }
}

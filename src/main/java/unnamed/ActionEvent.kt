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

        /**
         * The camera was asked for while its permission is not granted (ImagePickerActionHandler). No file of the first
         * commit gives its name or trackers: it goes under its factory's name to the generic (log) tracker only.
         */
        fun CameraPermissionDenied() = ActionEvent("CameraPermissionDenied", null, listOf(EventSource.GENERIC))
    }
}

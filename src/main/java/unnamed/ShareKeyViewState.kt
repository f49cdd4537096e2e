// Written from its callers: ShareKeyStateRenderer, which builds one from the share-key sheet's
// state and shows its content and button state.
package unnamed

/** What the share-key sheet shows: its content and the allow button's state. */
data class ShareKeyViewState(
    val content: Content,
    val buttonState: ButtonState,
) {
    sealed interface Content {
        /** An error text in place of the ride's details. */
        data class Message(val text: String) : Content

        /** Nothing yet: the sheet shows its progress view. */
        data object Hidden : Content

        /** The ride's date (the date cell's title), pickup, dropoff and track. */
        data class Details(
            val title: String,
            val origin: GeoPoint,
            val location: GeoPoint?,
            val stops: List<GeoPoint>,
        ) : Content
    }

    enum class ButtonState { ENABLED, DISABLED, PROGRESS }
}

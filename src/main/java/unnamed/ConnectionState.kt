package unnamed

sealed class ConnectionState : MarkerAction {
    data object StartIdentification : ConnectionState(), CommentsEffect

    data object Attached : ConnectionState()

    /**
     * Holds the number typed so far, without the country code, and the cursor within it.
     */
    data class Dialing(
        val numberWithoutCountryCode: String,
        val cursorPosition: Int,
    ) : ConnectionState() {
        // The number itself is left out of the string form
        override fun toString() = "${Dialing::class.simpleClassName()}(cursorPosition=$cursorPosition)"
    }
}

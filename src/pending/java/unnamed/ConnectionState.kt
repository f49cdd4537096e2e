package unnamed

sealed class ConnectionState : ConnectionPhase {
    data object StartIdentification : ConnectionState(), IdentificationPhase

    data object Attached : ConnectionState(), AttachedPhase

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

/*
 * Sealed state for phone sign-in: PhoneInput flags a phone-number error, and PinEntry holds the
 * number, the entered code and retry data.
 */
package unnamed

sealed class PhoneAuthState : State2 {
    data class PinEntry(
        val phoneNumber: String,
        val pinCode: String,
        val isRetry: Boolean,
        val autocallNumberRequestedAt: FlightTime?,
    ) : PhoneAuthState() {
        /**
         * Returns only the simple class name, so printing a PinEntry shows neither the phone
         * number nor the PIN code.
         */
        override fun toString(): String {
            return getSimpleClassName(PinEntry::class)
        }
    }

    data class PhoneInput(
        val hasErrorInPhoneNumber: Boolean = false,
        val countrySearchState: Unit? = null,
    ) : PhoneAuthState()
}

/*
 * Models login screen state: the phone-input state holds the typed local number, its auth
 * sub-state, an optional zone and a validity flag.
 */
package unnamed

sealed class LoginState : State3 {
    data class PhoneInput(
        val localPhoneNumber: String = "",
        val subState: PhoneAuthState = PhoneAuthState.PhoneInput(),
        val zone: Country2? = null,
        val isValid: Boolean = false
    ) : LoginState() {
        override fun toString(): String = getSimpleClassName(PhoneInput::class)
    }
}

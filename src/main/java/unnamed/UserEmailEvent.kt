package unnamed

// Written from its callers: UserEmailView (its field sends EmailChanged on every edit; its input state's shake ends
// with ClearEmailShake, as the code and phone steps' do) and UserEmailReducer. The first commit holds the step's
// state (OnboardingState2.UserEmail), its save (UpdateEmailHandler, UpdateEmailEffect) and its success
// (AuthScreenEvent.SendUserEmailSuccess), but no action for the typed text: GUESS, in UserNameEvent's shape.
/** The onboarding e-mail step's own events. */
sealed class UserEmailEvent : Action {
    /** The typed e-mail; its text stays out of printed actions. */
    data class EmailChanged(val email: String) : UserEmailEvent() {
        override fun toString(): String = EmailChanged::class.java.simpleName
    }

    /** The field's shake for an invalid e-mail has run. */
    data object ClearEmailShake : UserEmailEvent()
}

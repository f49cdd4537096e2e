package unnamed

// Written from its callers: PhoneVerifyView (built over the dependency it resolves as
// ResultCallback10, attached to the store and subscribed to PhoneVerificationAction.PhoneNumberInput
// while the view is resumed, then started on pause). What it did with that action is not known
// from its callers: it receives it and lets it pass.
/** The PIN step's middleware for the entered number. */
internal class PhoneNumberMiddleware(val callback: ResultCallback10) : ReduxComponent<Action, AppState>() {
    override fun isRelevant(action: Action, state: AppState): Boolean = false
}

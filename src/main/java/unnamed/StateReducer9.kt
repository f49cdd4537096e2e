package unnamed

// The profile edit form's phone change (ModalViewReducer hands it the form's modalState). Joined: PhoneInput is
// LoginState, PhoneInput.PhoneInputState LoginState.PhoneInput (its value the subState), ClearingAction the back press
// EmptyContextHolder, PhoneAuthAction ResultSource4, PhoneAuthReducer OrderStateReducer4, ReducerLogger ReducerTracer.
object StateReducer9 : ActionReducer<SettingsSource, LoginState?> {
    /**
     * Only PhoneInputState is reduced. Other states, null included, are returned unchanged.
     */
    override fun reduce(action: SettingsSource, state: LoginState?): LoginState? {
        var updated: LoginState? = state
        if (updated is LoginState.PhoneInput) {
            // A clearing action while in phone input resets the state to null.
            if (action is EmptyContextHolder && updated.subState is PhoneAuthState.PhoneInput) {
                updated = null
            } else {
                var reduced: Any? = updated
                val reducer = OrderStateReducer4
                // Actions that are not PhoneAuthAction leave the state as it was.
                if (action is ResultSource4) {
                    ReducerTracer.instance.trace(action, reducer)
                    reduced = reducer.reduce(action, reduced)
                }
                // The reducer must return PhoneInputState or null. Anything else throws
                // ClassCastException.
                updated = reduced as LoginState.PhoneInput?
            }
        }
        return updated
    }

}

package unnamed

object StateReducer9 : ActionReducer<SettingsSource, PhoneInput?> {
    /**
     * Only PhoneInputState is reduced. Other states, null included, are returned unchanged.
     */
    override fun reduce(action: SettingsSource, state: PhoneInput?): PhoneInput? {
        var updated: PhoneInput? = state
        if (updated is PhoneInput.PhoneInputState) {
            // A clearing action while in phone input resets the state to null.
            if (action is ClearingAction && updated.value is PhoneAuthState.PhoneInput) {
                updated = null
            } else {
                var reduced: Any? = updated
                val reducer = PhoneAuthReducer
                // Actions that are not PhoneAuthAction leave the state as it was.
                if (action is PhoneAuthAction) {
                    ReducerLogger.shared.onReduce(action, reducer)
                    reduced = reducer.reduce(action, reduced)
                }
                // The reducer must return PhoneInputState or null. Anything else throws
                // ClassCastException.
                updated = reduced as PhoneInput.PhoneInputState?
            }
        }
        return updated
    }

}

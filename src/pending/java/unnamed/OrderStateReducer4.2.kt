package unnamed

// The rest of OrderStateReducer4 (src/main/java): its branches for Navigation.Back (with AccountAction.PhoneChangeRequest:
// marks the state valid), PhoneFlow.ResetPhone, PhoneFlow.DismissPhone, Navigation.Close and Navigation.Retry (each
// clears isValid). No file holds Navigation nor those PhoneFlow members, and nothing in the build or in src/pending
// would send them; they go back into OrderStateReducer4's when, before its CountrySelected branch, once they are in.

private fun pendingBranches(action: ResultSource4, state: LoginState.PhoneInput): LoginState.PhoneInput? {
        return when (action) {
            Navigation.Back -> {
                // Both actions only mark the state valid again, leaving authState unchanged.
                state.copy(isValid = true)
            }
            is PhoneFlow.ResetPhone -> {
                state.copy(isValid = false)
            }
            is PhoneFlow.DismissPhone,
            is Navigation.Close,
            is Navigation.Retry -> state.copy(isValid = false)
            else -> null
        }
}

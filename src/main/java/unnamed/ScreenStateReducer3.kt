package unnamed

// Joined (file's name → the build's): MarkerSub → OnboardingAction, subStep → OnboardingState3.modalState (a chosen
// country closes it, as it does the country list).

class ScreenStateReducer3 : ActionReducer<OnboardingAction, OnboardingState3> {
    /**
     * Each action rewrites only the fields it names and keeps the rest of state.
     */
    override fun reduce(action: OnboardingAction, state: OnboardingState3): OnboardingState3 {
        var newState = state
        when (action) {
            OnboardingAction.Start -> {
                // Start resets stepState to Idle and keeps modalState and selectedCountry.
                newState = newState.copy(stepState = ViewState4.Idle)
            }
            is OnboardingAction.SelectCountry -> {
                // Choosing a country also clears modalState.
                newState = newState.copy(
                    modalState = null,
                    selectedCountry = action.country
                )
            }
            is OnboardingAction.Advance -> {
                newState = newState.copy(modalState = StepType.Default)
            }
            OnboardingAction.Finish -> {
                newState = newState.copy(modalState = null)
            }
        }
        return newState
    }
}

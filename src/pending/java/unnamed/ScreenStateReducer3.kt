package unnamed

class ScreenStateReducer3 : ActionReducer<MarkerSub, OnboardingState3> {
    /**
     * Each action rewrites only the fields it names and keeps the rest of state.
     */
    override fun reduce(action: MarkerSub, state: OnboardingState3): OnboardingState3 {
        var newState = state
        when (action) {
            OnboardingAction.Start -> {
                // Start resets stepState to Idle and keeps subStep and selectedCountry.
                newState = newState.copy(stepState = ViewState4.Idle)
            }
            is OnboardingAction.SelectCountry -> {
                // Choosing a country also clears subStep.
                newState = newState.copy(
                    subStep = null,
                    selectedCountry = action.country
                )
            }
            is OnboardingAction.Advance -> {
                newState = newState.copy(subStep = StepType.Default)
            }
            OnboardingAction.Finish -> {
                newState = newState.copy(subStep = null)
            }
        }
        return newState
    }
}

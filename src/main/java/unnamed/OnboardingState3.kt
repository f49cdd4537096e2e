/*
 * Onboarding state whose defaults describe a fresh start. toString leaves out output, so printed
 * state shows only the step, modal and country.
 */
package unnamed

data class OnboardingState3(
    val stepState: ViewState4 = ViewState4.Initial,
    val modalState: ModalState? = null,
    val selectedCountry: Country2? = null,
    val output: OnboardingOutput? = null
) : State3 {
    override fun toString(): String =
        "OnboardingState(stepState=$stepState, modalState=$modalState, selectedCountry=$selectedCountry)"
}

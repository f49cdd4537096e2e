package unnamed

import com.ixratia.app.architecture.screens.onboarding.identification.PhoneWithoutCountryCodeState

/*
 * OnboardingPhoneScreen's lenses on the root state, written from the screen's calls: each class is
 * built with the number of its case in the first commit's numbered lambdas, and holds only the case
 * the phone screen uses. The identification step is on top of the stack while the screen is
 * resumed; a lens that finds no phone screen throws, which ends that binding.
 */

/** The identification step (case 10). */
class StateSelectors(private val case: Int) : (AppState) -> OnboardingState2.Identification {
    override fun invoke(state: AppState): OnboardingState2.Identification = state.identificationState!!
}

/** Whether the country search is open: the key the search modal is shown by (case 7). */
class StateKeySelectors(private val case: Int) : (OnboardingState2.Identification) -> Unit? {
    override fun invoke(state: OnboardingState2.Identification): Unit? = state.countrySearchState
}

/** The phone screen's country, null until one is chosen or found (case 8). */
class CountrySelectors(private val case: Int) : (AppState) -> Country? {
    override fun invoke(state: AppState): Country? = state.phoneScreen!!.country
}

/** The identification step, for the continue cell (case 5). */
class IdentificationSelectors(private val case: Int) : (AppState) -> OnboardingState2.Identification {
    override fun invoke(state: AppState): OnboardingState2.Identification = state.identificationState!!
}

/** What the continue cell shows: the progress flag and whether a number is typed (case 4). */
class IdentificationKeySelectors(private val case: Int) : (OnboardingState2.Identification) -> Pair<Boolean, Boolean> {
    override fun invoke(state: OnboardingState2.Identification): Pair<Boolean, Boolean> =
        state.showProgress to state.phoneWithoutCountryCodeState.text.isNotEmpty()
}

/** The phone field's input state: normal or error (case 3). */
class InputStateSelectors(private val case: Int) : (AppState) -> InputState {
    override fun invoke(state: AppState): InputState = state.identificationState!!.phoneInputState
}

/** The typed number without its country code, and the cursor in it (case 7). */
class PhoneStateSelectors(private val case: Int) : (AppState) -> PhoneWithoutCountryCodeState {
    override fun invoke(state: AppState): PhoneWithoutCountryCodeState =
        state.identificationState!!.phoneWithoutCountryCodeState
}

/** True while no bottom sheet is shown, so the phone field may take the keyboard (case 9). */
class BottomSheetSelectors(private val case: Int) : (AppState) -> Boolean {
    override fun invoke(state: AppState): Boolean = state.bottomSheetState == null
}

/** True while the country search is closed, so the phone field may take the keyboard (case 11). */
class CountrySelectionSelectors(private val case: Int) : (AppState) -> Boolean {
    override fun invoke(state: AppState): Boolean = state.identificationState!!.countrySearchState == null
}

/** Whether an identification request is in flight, during which the phone field is locked (case 7). */
class PhoneFieldSelectors(private val case: Int) : (AppState) -> Boolean {
    override fun invoke(state: AppState): Boolean = state.identificationState!!.showProgress
}

/** The onboarding step the phone screen shows: OnboardingScreen's stack state. */
fun AppState.toOnboardingState(): OnboardingState2 = phoneScreen!!.subState

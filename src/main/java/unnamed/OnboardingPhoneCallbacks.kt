package unnamed

import android.widget.EditText

/*
 * OnboardingPhoneScreen's callbacks, written from the screen's calls: each class is built with the
 * number of its case in the first commit's numbered lambdas and the screen, and holds only that case.
 */

/** Opens the country search while the step says it is open, and closes it otherwise (case 5). */
class ScreenStateCallbacks(private val case: Int, private val screen: OnboardingPhoneScreen) :
    (OnboardingState2.Identification) -> Unit {
    override fun invoke(state: OnboardingState2.Identification) {
        screen.phoneStateSubscription.show(state.countrySearchState)
    }
}

/** Locks the phone field while an identification request is in flight (case 7). */
class PhoneFieldCallbacks(private val case: Int, private val screen: OnboardingPhoneScreen) : (Boolean) -> Unit {
    override fun invoke(inProgress: Boolean) {
        screen.phoneField.isEnabled = !inProgress
    }
}

/**
 * The country search, shown over the screen's modal container in its own child scope: phone codes
 * shown, the screen's store as its parent, the phone step's actions for its outcome (case 3).
 */
class ModalContentFactories(private val case: Int, private val screen: OnboardingPhoneScreen) : (Unit) -> ModalViewHolder {
    override fun invoke(key: Unit): ModalViewHolder = CountrySearchViewHolder(
        screen.modalContainer,
        NetworkClient.NetworkClientDefaults.createWithDefaults(screen.component, CountrySearchModule(screen.store, ModuleSpecFactory), 1),
    )
}

/** Sends the typed number and the cursor in it to the store, which formats it (case 3). */
class PhoneTextCallbacks(
    private val screen: OnboardingPhoneScreen,
    private val case: Int,
    private val input: EditText,
) : (String) -> Unit {
    override fun invoke(text: String) {
        screen.dispatch(ConnectionState.Dialing(text, input.selectionStart))
    }
}

/**
 * Shows an input state on a field: an error that asks for a shake shakes the field once, then
 * clearShake goes to the store (the error itself stays in the state).
 */
fun StateBinder.bindInputState(field: com.ixratia.uilib2.components.TextField, state: InputState, clearShake: Action) {
    if (state is InputState.Error && state.shake) {
        field.input.shake { dispatch(clearShake) }
    }
}

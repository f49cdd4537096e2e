// Written from its caller PickerReducer (the phone number step's reducer, whose store ProviderFactory4 case 3 builds over
// PhoneNumberAction): the number field's selection, its text and the step's loading flag. Guess: they are the step's
// PhoneNumberActions, as the store's action class says.
package unnamed

sealed interface PickerAction : PhoneNumberAction, ScreenAction {
    data class SelectionChanged(val start: Int, val end: Int) : PickerAction
    data class NumberChanged(val number: String) : PickerAction
    data class LoadingChanged(val isLoading: Boolean) : PickerAction
}

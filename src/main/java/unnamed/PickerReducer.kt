/*
 * Reduces picker actions into a copy of the phone-number state, changing only the selection
 * bounds, the number or the loading flag. Any other action returns the same state object
 * unchanged.
 */
package unnamed

internal class PickerReducer : ActionReducer<ScreenAction, PhoneNumberState> {

  override fun reduce(action: ScreenAction, state: PhoneNumberState): PhoneNumberState = state.run {
    when (action) {
      is PickerAction.SelectionChanged -> copy(start = action.start, end = action.end)
      is PickerAction.NumberChanged -> copy(number = action.number)
      is PickerAction.LoadingChanged -> copy(isLoading = action.isLoading)
      else -> this
    }
  }
}

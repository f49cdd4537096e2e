package unnamed

import picker.PickerState

/**
 * Returns a new state rather than changing the given one; the context carries over and the text
 * becomes the submitted text.
 */
object PickerActionReducer : ActionReducer<PickerAction, PickerState> {
  override fun reduce(action: PickerAction, state: PickerState): PickerState {
    return when (action) {
      is PickerAction.TextSubmitAction -> PickerState(
          pickerContext = state.pickerContext,
          text = action.text
      )
    }
  }
}

/*
 * Reduces welcome-board text actions by building a new edit state that keeps the picker context
 * and takes the submitted text. The when is an expression, so every action subtype needs its own
 * branch.
 */
package unnamed


object PickerActionReducer : ActionReducer<WelcomeBoardTextAction, Action4.EditWelcomeBoardText> {
  override fun reduce(action: WelcomeBoardTextAction, state: Action4.EditWelcomeBoardText): Action4.EditWelcomeBoardText {
    return when (action) {
      is WelcomeBoardTextAction.TextSubmitAction -> Action4.EditWelcomeBoardText(
          pickerContext = state.pickerContext,
          text = action.text
      )
    }
  }
}

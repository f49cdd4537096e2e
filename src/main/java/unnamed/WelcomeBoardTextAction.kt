package unnamed

// Written from its callers: ActionReducer7 (which hands it to PickerActionReducer or
// AirportPickupReducer while a welcome-board text sheet is shown), PickerActionReducer and
// AirportPickupReducer (its one case: the submitted board text). A bottom-sheet action.
sealed interface WelcomeBoardTextAction : HasAnalyticsString {
    data class TextSubmitAction(val text: String) : WelcomeBoardTextAction
}

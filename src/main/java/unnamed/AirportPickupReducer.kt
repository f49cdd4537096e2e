/*
 * Reduces welcome-board text actions into a new edit state.
 */
package unnamed

object AirportPickupReducer : ActionReducer<WelcomeBoardTextAction, Action4.EditAirportPickupWelcomeBoardText> {
    override fun reduce(
        action: WelcomeBoardTextAction,
        state: Action4.EditAirportPickupWelcomeBoardText
    ): Action4.EditAirportPickupWelcomeBoardText {
        // The when covers every action type; a submit keeps the airport pickup context and
        // replaces only the text.
        return when (action) {
            is WelcomeBoardTextAction.TextSubmitAction ->
                Action4.EditAirportPickupWelcomeBoardText(state.airportPickupContext, action.text)
        }
    }
}

package unnamed

object AirportPickupReducer : ActionReducer<Action4.EditAirportPickupWelcomeBoardText, Action> {
    override fun reduce(
        action: Action,
        state: Action4.EditAirportPickupWelcomeBoardText
    ): Action4.EditAirportPickupWelcomeBoardText {
        // Submitted text replaces the board text and keeps the existing airport pickup context.
        return when (action) {
            is Action.TextSubmitAction ->
                Action4.EditAirportPickupWelcomeBoardText(state.airportPickupContext, action.text)
        }
    }
}

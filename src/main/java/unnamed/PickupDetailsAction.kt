package unnamed

/**
 * The airport pickup details step's own actions (ProfileReducer). Written from its callers: the board reverts a
 * step and the picked passenger goes (RevertWelcomeBoard). A guess: the passenger cell's clear button sends it (its
 * listener, ClearPassengerClickListener, is in no file). The board's change sheet (WelcomeBoardViewHolder) opens the
 * passenger picker (OpenPassengerPicker: the sheet's AirportPickupState.Ride, with the ride's context); its text
 * sheet's done (EditWelcomeBoardTextHolder) sends the typed text (EditWelcomeBoard). Both are Marker2, so the sheet
 * closes with them (a guess: the first commit's sheet close is lost).
 */
sealed class PickupDetailsAction : LookupSource {
    data class RevertWelcomeBoard(override val context: RideContext?) : PickupDetailsAction()

    data class OpenPassengerPicker(override val context: RideContext?) : PickupDetailsAction(), Marker2

    data class EditWelcomeBoard(override val context: RideContext?, val text: String, val isCommitted: Boolean) : PickupDetailsAction(), Marker2
}

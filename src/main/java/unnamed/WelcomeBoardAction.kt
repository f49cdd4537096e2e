package unnamed

// Written from its callers: Action4.EditWelcomeBoardText and Action4.EditAirportPickupWelcomeBoardText,
// which expose their text through it.
/**
 * A welcome-board edit: the text shown on the board.
 */
interface WelcomeBoardAction {
    val text: String
}

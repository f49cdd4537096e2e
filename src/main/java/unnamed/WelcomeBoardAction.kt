package unnamed

// Written from its callers: Action4.EditWelcomeBoardText and Action4.EditAirportPickupWelcomeBoardText,
// which expose their text through it.
/**
 * A welcome-board edit: the text shown on the board.
 */
interface WelcomeBoardAction {
    val text: String
}

/** The first commit's name of a welcome-board text sheet's state (EditWelcomeBoardTextHolder, OnStateChangeReference). */
typealias IEditWelcomeBoardState = WelcomeBoardAction

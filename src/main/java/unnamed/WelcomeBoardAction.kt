package unnamed

// Written from its callers: Action4.EditWelcomeBoardText and Action4.EditAirportPickupWelcomeBoardText,
// which expose their text through it.
/**
 * A welcome-board edit: the text shown on the board.
 */
interface WelcomeBoardAction {
    val text: String

    /** Whether the text may be edited; a guess: always, no sheet state locks it. */
    val isEditable: Boolean get() = true

    /** Whether a save of the text is in flight; a guess: never, the board is set at once. */
    val isSaving: Boolean get() = false
}

/** The first commit's name of a welcome-board text sheet's state (EditWelcomeBoardTextHolder, OnStateChangeReference). */
typealias IEditWelcomeBoardState = WelcomeBoardAction

package unnamed

/**
 * The airport pickup details step's own actions (ProfileReducer). Written from its caller: the board reverts a
 * step and the picked passenger goes (RevertWelcomeBoard). A guess: the passenger cell's clear button sends it (its
 * listener, ClearPassengerClickListener, is in no file); the other actions ProfileReducer names wait with their
 * branches in ProfileReducer.2.kt.
 */
sealed class PickupDetailsAction : LookupSource {
    data class RevertWelcomeBoard(override val context: RideContext?) : PickupDetailsAction()
}

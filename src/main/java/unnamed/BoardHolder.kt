package unnamed

// Written from its callers: RideEventTracker.boardHolder (the welcome board's text input:
// trackClosed, trackCleared) and RideConfirmationAnalytics.boardKind (the confirmation panel:
// trackSomeoneElseClick, trackCommentClick), both reached from RideConfirmationAnalytics2.

/**
 * The clicks and text-input events of one board (where they happen: the welcome board, the
 * confirmation panel). No file says what these send, so they send nothing.
 */
class BoardHolder(val board: BoardKind) {
    /** The board's text input was closed. */
    fun trackClosed() {}

    /** The board's text input was cleared. */
    fun trackCleared() {}

    /** "Someone else" was chosen as the passenger. */
    fun trackSomeoneElseClick() {}

    /** The comment field was clicked. */
    fun trackCommentClick() {}
}

/** BoardHolder as RideConfirmationAnalytics names it. */
typealias BoardKindHolder = BoardHolder

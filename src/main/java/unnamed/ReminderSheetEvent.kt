// Written from its caller: BookForOtherReminderSheet, whose "myself" button sends ActionClicked (ClickDispatcher5 case 0).
package unnamed

/** The book-for-another reminder's answers. Nothing else takes ActionClicked: as a Marker2 it closes the sheet (ActionReducer7), a guess. */
internal object ReminderSheetEvent {
    data object ActionClicked : Action2, Marker2
}

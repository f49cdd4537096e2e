package unnamed

/**
 * The date sheet's actions (SelectDateBottomSheetHolder). Written from its caller: its confirm (ClickRouter case 3)
 * sends the date turned to. A Marker2, so the sheet closes with it.
 */
sealed class SelectDateAction : Marker2 {
    data class DateSelected(val date: SerializableLocalDate) : SelectDateAction()
}

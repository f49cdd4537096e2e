// Written from its caller, the pickup time sheet's confirm (PickupTimePickerSheetContent, which sends it before the
// picked time): the first commit names it there only. A guess from its name and its place: the confirm is the end of
// the sheet, so it closes (a Marker2 clears the shown sheet, ActionReducer7); the flag is sent as true.
package unnamed

/** The pickup time sheet's confirm was tapped: the sheet closes. */
internal data class OnConfirmClicked(val confirmed: Boolean) : Marker2

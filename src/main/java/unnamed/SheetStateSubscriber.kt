// Written from its caller: EditFlightStore (registers its selectUser, toStateKey and
// onStateChange with StateBinder). The first commit holds no body for it: it watches the
// edit-flight sheet (Action4.EditFlight, the app's bottom sheet state), keyed by the ride it edits;
// what it did when the sheet opened or closed is not known, so the change is only logged.
package unnamed

/** Watches whether the edit-flight sheet is open and for which ride. */
class SheetStateSubscriber : StateViewBinder {

    override fun selectUser(state: State3): Action4.EditFlight? =
        (state as AppState).bottomSheetState as? Action4.EditFlight

    /** A new value counts only when the sheet opens, closes or moves to another ride. */
    override fun toStateKey(state: Any?): Any = (state as Action4.EditFlight?)?.rideContext ?: Unit

    override fun onStateChange(state: Any?) {
        val sheet = state as Action4.EditFlight?
        Logger.tag("EditFlight")
        Logger.info(if (sheet != null) "Edit-flight sheet open for ${sheet.rideContext}" else "Edit-flight sheet closed")
    }
}

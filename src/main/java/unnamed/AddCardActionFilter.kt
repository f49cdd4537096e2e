// Written from its caller, AppReducer: the add-card screen's own reducer over the tracked ride's add-card modal
// (MapScreenState.ScreenStateValue, the user's phone). No file of the first commit holds it. GUESS: the screen keeps
// its state until its card is added (PaymentAction3.AddCardSuccess, whose transition closes the screen), which closes it.
package unnamed

object AddCardActionFilter : Reducer<Action, MapScreenState?, Any?> {

    fun dispatchAction(action: Action, state: MapScreenState.ScreenStateValue): MapScreenState? =
        if (action is PaymentAction3.AddCardSuccess) null else state

    override fun reduce(action: Action, substate: MapScreenState?, context: Any?): MapScreenState? =
        if (substate is MapScreenState.ScreenStateValue) dispatchAction(action, substate) else substate
}

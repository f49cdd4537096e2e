// Why it waits: its state and actions are in no file (ActiveRideState.Data with pinCode, handlingRestart and
// callState; ActiveRideScreenAction.PinCodeChanged/PinCodeEntered/CallStateChanged, RideFlowAction.Restart,
// CallAction.Ended/Declined/Dismissed), no state of the build holds it and nothing sends those actions. The phone
// change's PIN step, which AccountStateReducer's first-commit line names ActiveRideReducer, is reduced by PinEntryReducer.
package unnamed

object ActiveRideReducer : ActionReducer<RideAction, ActiveRideState.Data> {

    override fun reduce(action: RideAction, state: ActiveRideState.Data): ActiveRideState.Data {
        return when (action) {
            is ActiveRideScreenAction.PinCodeChanged -> state.copy(pinCode = action.pinCode, handlingRestart = false)
            is ActiveRideScreenAction.PinCodeEntered -> state.copy(pinCode = action.pinCode, handlingRestart = false)
            is RideFlowAction.Restart -> state.copy(pinCode = "", handlingRestart = true)
            is ActiveRideScreenAction.CallStateChanged -> state.copy(callState = action.at)
            is CallAction.Ended -> state.copy(callState = null)
            is CallAction.Declined -> state.copy(callState = null)
            is CallAction.Dismissed -> state.copy(callState = null)
            else -> state
        }
    }
}

/*
 * Sends each action to the reducer for the current phone-auth step. Phone input goes to
 * ScreenStateReducer and PIN entry goes to ActiveRideReducer, and each call is traced before it
 * runs.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException

// The phone change's steps (OrderStateReducer4 hands it the subState). Joined: ReducerMonitor is ReducerTracer.
internal object AccountStateReducer : ActionReducer<ResultSource4, PhoneAuthState> {
    override fun reduce(action: ResultSource4, state: PhoneAuthState): PhoneAuthState {
        // An action that doesn't fit the current step returns the state unchanged. Any state other
        // than PhoneInput or PinEntry throws NoWhenBranchMatchedException.
        return when (state) {
            is PhoneAuthState.PhoneInput -> if (action is PhoneInputAction) {
                ReducerTracer.instance.trace(action, ScreenStateReducer)
                ScreenStateReducer.reduce(action, state)
            } else {
                state
            }

            is PhoneAuthState.PinEntry -> if (action is PinEntryAction) {
                ReducerTracer.instance.trace(action, ActiveRideReducer)
                ActiveRideReducer.reduce(action, state)
            } else {
                state
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

package unnamed

import kotlin.NoWhenBranchMatchedException

internal object AccountStateReducer : ActionReducer<ResultSource4, PhoneAuthState> {
    override fun reduce(action: ResultSource4, state: PhoneAuthState): PhoneAuthState {
        // Only PhoneInput and PinEntry are handled; any other state throws
        // NoWhenBranchMatchedException.
        return when (state) {
            is PhoneAuthState.PhoneInput -> if (action is PhoneInputAction) {
                // The monitor is notified before the delegate reduces.
                ReducerMonitor.instance.onReduce(action, ScreenStateReducer)
                ScreenStateReducer.reduce(action, state)
            } else {
                // An action that does not match the current state's type leaves the state
                // unchanged.
                state
            }

            is PhoneAuthState.PinEntry -> if (action is PinEntryAction) {
                ReducerMonitor.instance.onReduce(action, ActiveRideReducer)
                ActiveRideReducer.reduce(action, state)
            } else {
                state
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

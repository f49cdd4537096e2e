/*
 * Never reports an action relevant; it casts the action and state and dispatches CancelSignUp
 * whenever an order modal state exists.
 */
package unnamed

class ChatSessionReducer : ReduxComponent<Action2, State3>() {

    override fun isRelevant(kn: Action2, ds: State3): Boolean =
        with(kn as EmptyContextHolder) {
            if ((ds as AppState).getOrderModalState() != null) {
                dispatch(OnboardingState.CancelSignUp)
            }
            false
        }
}

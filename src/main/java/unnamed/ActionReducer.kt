/*
 * Defines a reducer whose three-argument form ignores the root state and delegates to the
 * two-argument reduce. The companion applies email-input and done-button actions to the
 * corporate-receipts email state.
 */
package unnamed

interface ActionReducer<in A : Action, S> : Reducer<A, S, S> {

    fun reduce(action: A, state: S): S

    // The slice reducers' callers (CommonHelpers2, ActionReducer8...) name the two-argument reduce so.
    fun reduceState(action: A, state: S): S = reduce(action, state)

    /**
     * Because the root state is dropped here, implementers only need to write the two-argument
     * reduce.
     */
    @SerializerAnnotation
    override fun reduce(action: A, state: S, rootState: S): S = reduce(action, state)

    companion object : ActionReducer<EditProfileAction, Action4.EmailForCorporateReceipts> {
        override fun reduce(
            action: EditProfileAction,
            state: Action4.EmailForCorporateReceipts
        ): Action4.EmailForCorporateReceipts {
            var newState = state
            // Any other action returns the state unchanged.
            if (action is EditProfileAction.EmailInputChanged) {
                newState = newState.copy(
                    email = action.newEmail
                )
            } else if (action is EditProfileAction.SetDoneButtonEnabled) {
                newState = newState.copy(
                    isDoneButtonEnabled = action.isEnabled
                )
            }

            return newState
        }
    }
}

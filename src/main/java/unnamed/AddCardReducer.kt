package unnamed

// Written from its callers: OnboardingCardView (the store ReduxStore<AddCardState, AddCardAction>
// it reads and dispatches to). The views dispatch only Continue, which changes nothing the step
// shows: what it leads to is a middleware's or the parent store's work.

/** Reducer of the onboarding card step's store. */
object AddCardReducer : Reducer<AddCardAction, AddCardState, AddCardState> {
    override fun reduce(action: AddCardAction, substate: AddCardState, context: AddCardState): AddCardState =
        when (action) {
            AddCardAction.Continue -> substate
            // The payment modal's actions (AddCardReducerHandler's) are not the step's.
            is AddCardAction.Submit, is AddCardAction.Success -> substate
        }
}

package unnamed

// Written from its callers: OnboardingCardView (the store ReduxStore<AddCardState, AddCardAction>
// it reads and dispatches to). Continue changes nothing the step shows (what it leads to is the
// form's work); the form's validity sets the Continue cell's state.

/** Reducer of the onboarding card step's store. */
object AddCardReducer : Reducer<AddCardAction, AddCardState, AddCardState> {
    override fun reduce(action: AddCardAction, substate: AddCardState, context: AddCardState): AddCardState =
        when (action) {
            AddCardAction.Continue -> substate
            // GUESS: the Continue cell is enabled exactly while the form holds a valid card.
            is AddCardAction.FormValidityChanged -> substate.copy(buttonState = AddCardState.ButtonState(action.isValid))
            is AddCardAction.CountrySelected -> substate.copy(country = action.country)
            // The payment modal's actions (AddCardReducerHandler's) are not the step's.
            is AddCardAction.Submit, is AddCardAction.Success -> substate
        }
}

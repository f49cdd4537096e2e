package unnamed

object StateReducer7 : ActionReducer< Action2, State3 > {
  override fun reduce( action: Action2, state: State3 ): State3 {
    // A non-PhoneAction action or non-PhoneSupportState state throws ClassCastException; unmatched
    // actions keep the state.
    action  as PhoneAction
    state as PhoneSupportState
    return when ( action ) {
      is PhonesState.Loaded -> {
        PhoneSupportState.DoneState( phones = action.phones )
      }
      is PhonesState.Error -> PhoneSupportState.ErrorState
      is KeyedSource -> PhoneSupportState.LoadingState
      else -> state
    }
  }
}

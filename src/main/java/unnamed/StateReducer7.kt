/*
 * Turns support-phone actions into the next phone support state: loaded phones become Done, an
 * error becomes Error, and a KeyedSource action becomes Loading.
 */
package unnamed

object StateReducer7 : ActionReducer< SupportPhonesAction, PhoneSupportState > {
  override fun reduce( action: SupportPhonesAction, state: PhoneSupportState ): PhoneSupportState {
    // Unmatched actions keep the state.
    return when ( action ) {
      is PhonesState.Loaded -> {
        PhoneSupportState.Done( supportPhones = action.phones )
      }
      is PhonesState.Error -> PhoneSupportState.Error
      is KeyedSource -> PhoneSupportState.Loading
      else -> state
    }
  }
}

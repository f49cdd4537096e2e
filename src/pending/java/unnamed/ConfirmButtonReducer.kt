package unnamed

object ConfirmButtonReducer : Transformer3<Action, Address4?, AppState> {

    /**
     * OnDestroy clears the result unless its lifetime is ACTIVITY; any other unmatched action
     * keeps the current result.
     */
    override fun reduce(action: Action, result: Address4?, appState: AppState): Address4? =
        when (action) {
            is StateGuard ->
                if (action.isValidState(appState)) {
                    // The transition is built only for a valid state. Unlisted kinds clear the
                    // message, and Success always passes null as its second value.
                    when (val transition = action.createTransition()) {
                        is ScreenEffect.ShowProgress -> Address4.Progress(transition.message)
                        is ScreenEffect.ShowMessage -> Address4.Message(transition.message)
                        is ScreenEffect.ShowApiError -> Address4.ApiError(transition.error, transition.closeAction)
                        is ScreenEffect.ShowDialog ->
                            Address4.Dialog(
                                transition.message,
                                transition.primaryButton,
                                transition.secondaryButton,
                                transition.lifetime
                            )
                        is ScreenEffect.Success -> Address4.Success(transition.message, null)
                        else -> null
                    }
                } else {
                    result
                }
            is LifecycleEvent.OnDestroy -> if (result?.type() != DialogLifetime.ACTIVITY) null else result
            else -> result
        }
}

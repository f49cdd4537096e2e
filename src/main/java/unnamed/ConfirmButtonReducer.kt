/*
 * Works out the next popup from an action, the current popup and the app state. A StateGuard that
 * is valid for the app state replaces the popup with one built from its transition. A guard that
 * is not valid leaves the popup unchanged. OnDestroy keeps the popup only when its lifetime is
 * ACTIVITY and otherwise clears it.
 */
package unnamed

object ConfirmButtonReducer : Transformer3<Action, PopupState?, AppState> {

    override fun reduce(action: Action, result: PopupState?, appState: AppState): PopupState? =
        when (action) {
            is StateGuard ->
                if (action.isValidState(appState)) {
                    // Each effect maps to one popup kind. A Success effect gets a message-only
                    // popup with a null second argument, and any other effect clears the popup to
                    // null.
                    when (val transition = action.createTransition()) {
                        is ScreenEffect.ShowProgress -> PopupState.Progress(transition.message)
                        is ScreenEffect.ShowMessage -> PopupState.MessageWithOk(transition.message)
                        is ScreenEffect.ShowApiError -> PopupState.MessageWithAction(transition.error, transition.closeAction)
                        is ScreenEffect.ShowDialog ->
                            PopupState.TwoButtons(
                                transition.message,
                                transition.primaryButton,
                                transition.secondaryButton,
                                transition.lifetime
                            )
                        is ScreenEffect.Success -> PopupState.MessageOnly(transition.message, null)
                        else -> null
                    }
                } else {
                    // An invalid guard leaves the current popup, which may be null, unchanged.
                    result
                }
            is LifecycleEvent.OnDestroy -> if (result?.type() != DialogLifetime.ACTIVITY) null else result
            else -> result
        }
}

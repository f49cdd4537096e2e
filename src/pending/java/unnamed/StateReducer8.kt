package unnamed

object StateReducer8 : ActionReducer<StateMarker, SupportState> {
    override fun reduce(action: StateMarker, state: SupportState): SupportState = with(state) {
        when (action) {
            is SupportAction.UnreadCountChanged -> copy(unreadCount = action.count)
            is SupportAction.ChatOpened -> copy(
                chatIsOpen = true,
            )
            SupportAction.ChatClosed -> copy(
                chatIsOpen = false,
            )
            is SupportAction.SupportSheetRequested -> copy(
                supportBottomSheetState = SupportSheetState.Opened(
                    action.id,
                    SupportTrack.Default,
                    null,
                    null,
                    null,
                    null,
                    null,
                ),
            )
            // Both dismissal actions clear the sheet whatever state it is in.
            SupportAction.SupportSheetDismissed,
            SupportSheetAction.Close,
            -> state.copy(supportBottomSheetState = null)
            else -> {
                // Any other action leaves the rest of the state untouched. If the sheet is not
                // opened, it passes through unchanged.
                var sheet = supportBottomSheetState
                // Only an opened sheet reacts to its own actions.
                if (sheet is SupportSheetState.Opened && action is SupportSheetEvent) {
                    // Logged only when the action actually reaches the sheet reducer.
                    ReduceLogger.instance.log(action, SupportSheetReducer)
                    sheet = SupportSheetReducer.reduce(action, sheet)
                }
                copy(supportBottomSheetState = sheet)
            }
        }
    }
}

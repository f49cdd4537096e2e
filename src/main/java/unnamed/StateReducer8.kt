/*
 * Reduces support-chat actions into a new SupportState and always returns a copy. Chat events set
 * the unread count or the open flag, and ShareKey opens a share-key sheet in its initial transfer
 * state. Other actions reach ShareKeyReducer only under the condition checked below.
 */
package unnamed

object StateReducer8 : ActionReducer<StateMarker, SupportState> {
    override fun reduce(action: StateMarker, state: SupportState): SupportState = with(state) {
        when (action) {
            is SupportChatEvent.UpdateUnreadCount -> copy(unreadCount = action.count)
            is SupportChatEvent.StartConversation -> copy(
                chatIsOpen = true,
            )
            SupportChatEvent.SupportChatClosed -> copy(
                chatIsOpen = false,
            )
            is SupportChatEvent.ShareKey -> copy(
                bottomSheetState = SupportBottomSheetState.ShareKey(
                    action.id,
                    TransferState.Initial,
                    null,
                    null,
                    null,
                    null,
                    null,
                ),
            )
            // GoBack and Close share one branch, and both remove the sheet whatever kind it is.
            SupportChatEvent.GoBack,
            SupportSheetAction.Close,
            -> state.copy(bottomSheetState = null)
            else -> {
                // When the condition fails, the state is still copied with its sheet unchanged.
                var sheet = bottomSheetState
                // Only an opened sheet reacts to its own actions.
                if (sheet is SupportBottomSheetState.ShareKey && action is UserAction) {
                    ReducerTracer.instance.trace(action, ShareKeyReducer)
                    sheet = ShareKeyReducer.reduce(action, sheet)
                }
                copy(bottomSheetState = sheet)
            }
        }
    }
}

// Written from its callers: SupportViewHolder (the support sheet's FAQ and chat rows, and the sheet's first show).
// The first commit's handler of the support sheet's clicks is lost: SupportChatStarter answers the chat row; OpenFaq
// is handled by nothing.
package unnamed

/** What the support sheet's rows ask for. */
sealed class SupportAction : Action {
    /** The FAQ row was clicked. */
    data object OpenFaq : SupportAction()

    /** The chat row was clicked; it carries the sheet's state as it was at the click. */
    data class OpenChat(val state: Action4.ContactSupport) : SupportAction()
}

/** The support sheet was shown (SupportViewHolder dispatches it once it starts). */
data object ContactSupportShown : Action

/**
 * The support sheet's chat row starts the support chat (SupportChatEvent.StartConversation, which IntercomIntegration
 * presents and which closes the sheet) from where the sheet was opened.
 */
class SupportChatStarter : ReduxComponent<SupportAction.OpenChat, AppState>() {
    override fun isRelevant(action: SupportAction.OpenChat, state: AppState): Boolean {
        dispatch(SupportChatEvent.StartConversation(when (val from = action.state.context) {
            NavigationEvent3.Deeplink -> Destination4.Deeplink
            NavigationEvent3.SideMenu -> Destination4.SideMenu
            is NavigationEvent3.ActiveRide -> Destination4.ActiveRide(from.orderId)
            NavigationEvent3.ServicePickerLuggage -> Destination4.ServicePickerLuggage
            NavigationEvent3.DebtsBottomSheet -> Destination4.Debts
            NavigationEvent3.HistoryRideDetails -> Destination4.HistoryRideDetails
        }))
        return false
    }
}

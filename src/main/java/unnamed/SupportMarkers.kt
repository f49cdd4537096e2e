package unnamed

// Written from its callers: SupportChatEvent.GoBack (the support sheet's dismissal) and
// TrackUpdate.ShareKey. Callers read no member of it.
interface FormatMarker

// Written from its callers: SupportChatEvent.StartConversation. Callers read no member of it.
interface MarkerBase

// Written from its callers: ShareKeyReducer, which moves the share-key sheet to receiving the
// ride's details when it gets this action. No file of the first commit dispatches it.
data object ReceivingStarted : UserAction

// Written from its callers: StateReducer8, which clears the support sheet on Close as on
// SupportChatEvent.GoBack. No file of the first commit dispatches it under this name.
sealed interface SupportSheetAction : StateMarker {
    data object Close : SupportSheetAction
}

/*
 * Sealed events for the support chat. Each also carries the extra marker interfaces it needs
 * beyond StateMarker, StoreAction and Action2. Only SupportChatClosed overrides toString.
 */
package unnamed

sealed class SupportChatEvent: StateMarker, StoreAction, Action2 {
    data class UpdateUnreadCount(val count: Int) : SupportChatEvent()
    data object GoBack : SupportChatEvent(), FormatMarker
    data class StartConversation(val from: Destination4) : SupportChatEvent(), Marker2, MarkerBase, ResultMarker, ScopeMarker2, ContinuationHelper
    data object SupportChatClosed : SupportChatEvent(), ScopeMarker2 {
        override fun toString(): String {
            return "SupportChatClosed"
        }
    }
    data class ShareKey(val id: String) : SupportChatEvent()
}

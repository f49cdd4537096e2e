// Written from its callers: IntercomIntegration (adds one to the support chat SDK as its unread conversation count
// listener).
package unnamed

import io.intercom.android.sdk.UnreadConversationCountListener

/** Hands the support chat's unread conversation count to the app store. */
class UnreadCountListener(private val integration: IntercomIntegration) : UnreadConversationCountListener {
    override fun onCountUpdate(conversationCount: Int) {
        integration.dispatch(SupportChatEvent.UpdateUnreadCount(conversationCount))
    }
}

/*
 * Holds one chat's messages, its loading and archived flags, and the messages not yet sent.
 */
package unnamed

class ChatMessagesState(
    val chatId: String?,
    val messages: List<ChatMessage>,
    val isLoading: Boolean,
    val unsentMessages: List<UnsentMessage>,
    val isArchived: Boolean
)

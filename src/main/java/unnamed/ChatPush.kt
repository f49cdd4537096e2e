// Written from its callers: SendbirdPushMessageHandler (builds one from a chat push, as ChatNotification),
// NotificationAction.ShowChatNotification (carries it), NotificationActionHandler (shows it).
package unnamed

/**
 * A chat message push: its message id, the sender's name and avatar URL, the text, the chat (channel) id and, for a
 * file message, the image URL.
 */
data class ChatPush(
    val messageId: Long,
    val senderName: String,
    val avatarUrl: String?,
    val message: String,
    val chatId: String,
    val imageUrl: String?,
)

/** The name SendbirdPushMessageHandler gives ChatPush. */
typealias ChatNotification = ChatPush

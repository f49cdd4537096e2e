// Written from its callers: ChatReducer (reads a channel's sent and received messages, their ids and the unread status
// that holds the chat service's message), ChatEvent (ReceiveMessage, SendMessageSuccess, a page of history),
// ChatChannelState (a channel's messages), the send and upload results (ChatReducer.messageSent/fileSent: id, content, status,
// time, and the id of the pending entry it replaces).
package unnamed

import kotlinx.datetime.LocalDateTime

/** A message of a ride's chat as the state keeps it: sent by the passenger or received from the driver. */
sealed interface ChatMessage {
    val id: Long
    val content: ChatMessageContent
    val sentAt: LocalDateTime

    /** Sent by the passenger; Seen once the driver has seen it. localId is the pending entry it came from, if any. */
    data class Sent(
        override val id: Long,
        override val content: ChatMessageContent,
        val status: MessageStatus,
        override val sentAt: LocalDateTime,
        val localId: Long? = null,
    ) : ChatMessage

    /** Received from the driver. */
    data class Received(
        override val id: Long,
        override val content: ChatMessageContent,
        val status: IncomingStatus,
        override val sentAt: LocalDateTime,
    ) : ChatMessage
}

/** Whether the passenger has seen a received message. */
sealed interface IncomingStatus {
    /** Not seen yet; holds the chat service's message, which is what marking it seen takes. */
    data class Sent(val message: ChatInteractor.Message) : IncomingStatus

    data object Seen : IncomingStatus
}

/** Where a message the passenger sends stands before the chat service has it: going out, or failed (a file keeps its Uri to retry). */
sealed interface UnsentStatus {
    data class Sending(val progress: Float) : UnsentStatus

    data class Failed(val uri: android.net.Uri?) : UnsentStatus
}

/** Whether the driver is online in the chat. */
enum class DriverChatStatus { ONLINE, OFFLINE }

/** Marks the chat events that bring something from the chat service: a page of history, a message, a channel's connection. */
interface IncomingEvent

/** A received message that the passenger has not seen yet. */
fun isUnread(message: ChatMessage.Received): Boolean = message.status is IncomingStatus.Sent

/**
 * The state's form of a chat service message: sent when its sender is the signed-in chat user, else received
 * (unread until it carries the "seen" reaction).
 */
fun SendBirdInteractor.toChatMessage(message: ChatInteractor.Message, localId: Long? = null): ChatMessage {
    val sender = (message as SendBirdInteractor.MessageWrapper).getMessage().sender?.userId
    return if (sender != null && sender == sendbirdUserId()) {
        ChatMessage.Sent(message.id, message.chatContent, if (message.isSeen) MessageStatus.Seen else MessageStatus.Sent, message.sentAt, localId)
    } else {
        toReceivedMessage(message)
    }
}

fun toReceivedMessage(message: ChatInteractor.Message): ChatMessage.Received =
    ChatMessage.Received(message.id, message.chatContent, if (message.isSeen) IncomingStatus.Seen else IncomingStatus.Sent(message), message.sentAt)

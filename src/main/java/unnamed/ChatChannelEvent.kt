// Written from its callers: ChatChannelHandler (which called these ChatEvent.Message.*; ChatEvent is the
// reducer's own event class, every event of which names a channel id) and ReconnectListener (ChatEvent.Connection.*,
// which ActionLambda calls ChatConnection.Event). No file of the first commit holds them.
package unnamed

/** What the chat SDK reports on a channel the chat listens to. */
sealed interface ChatChannelEvent {
    /** A message from someone else arrived on channel. */
    data class Received(
        val message: SendBirdInteractor.ChatMessage,
        val channel: SendBirdInteractor.ChannelWrapper,
    ) : ChatChannelEvent

    /** The message with messageId got the "seen" reaction. */
    data class ReactionSeen(
        val messageId: Long,
        val channel: SendBirdInteractor.ChannelWrapper,
    ) : ChatChannelEvent

    /** Whether someone other than the user types on channel. */
    data class TypingChanged(
        val isTyping: Boolean,
        val channel: SendBirdInteractor.ChannelWrapper,
    ) : ChatChannelEvent
}

/** The chat connection. */
object ChatConnection {
    /** The reconnect stages the chat SDK reports. */
    sealed interface Event {
        data object ReconnectStarted : Event
        data object ReconnectSucceeded : Event
        data object ReconnectFailed : Event
    }
}

/** Gets the events of the channels subscribed with ChatInteractor.subscribeChannel. */
typealias MessageHandler = (ChatChannelEvent) -> Unit

/** Gets the reconnect stages of a handler added with ChatInteractor.addConnectionHandler. */
typealias ConnectionInternalHandler = (ChatConnection.Event) -> Unit

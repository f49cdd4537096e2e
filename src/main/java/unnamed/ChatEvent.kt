/*
 * Sealed set of chat actions implementing Action2. Three of them, AddEarlierPreviousMessages,
 * ReceiveMessage and UpdateConnectionState, also implement IncomingEvent, so code can tell them
 * apart from actions that start locally.
 */
package unnamed

/**
 * Every event names its channel through channelId. (The first commit's marker EventMarker is now a home action, EventMarker3;
 * the events are plain store actions.)
 */
sealed class ChatEvent : Action2 {
  abstract val channelId: String

  data class AddEarlierPreviousMessages(
    override val channelId: String,
    val messages: List<ChatMessage>,
  ) : ChatEvent(), IncomingEvent

  /**
   * Carries both the current channel id and the channel id that replaces it.
   */
  data class DriverChanged(
    override val channelId: String,
    val newChannelId: String,
  ) : ChatEvent()

  /**
   * Holds the received message both as a ChatMessage.Received and as the interactor's own message,
   * together with its channel wrapper.
   */
  data class ReceiveMessage(
    override val channelId: String,
    val channel: SendBirdInteractor.ChannelWrapper,
    val message: ChatMessage.Received,
    val interactorMessage: SendBirdInteractor.ChatMessage,
  ) : ChatEvent(), IncomingEvent

  data class SendMessage(
    override val channelId: String,
    val message: UnsentMessage,
  ) : ChatEvent()

  /**
   * Pairs the id of an unsent message with the sent message, so the two can be matched.
   */
  data class SendMessageSuccess(
    override val channelId: String,
    val unsentMessageId: Long,
    val message: ChatMessage.Sent,
  ) : ChatEvent()

  /**
   * Incoming and outgoing seen markers are separate actions, and each names one message by id.
   */
  data class SetIncomingMessageSeen(
    override val channelId: String,
    val messageId: Long,
  ) : ChatEvent()

  data class SetOutgoingMessageSeen(
    override val channelId: String,
    val messageId: Long,
  ) : ChatEvent()

  /**
   * Changes the status of one unsent message, found by its id, within the channel.
   */
  data class SetUnsentMessageStatus(
    override val channelId: String,
    val messageId: Long,
    val status: UnsentStatus,
  ) : ChatEvent()

  data class UpdateConnectionState(
    override val channelId: String,
    val connectionState: ChannelState,
  ) : ChatEvent(), IncomingEvent

  data class UpdateDriverChatStatus(
    override val channelId: String,
    val status: DriverChatStatus,
  ) : ChatEvent()

  data class UpdateDriverTyping(
    override val channelId: String,
    val isTyping: Boolean,
  ) : ChatEvent()

  data class UpdateInput(
    override val channelId: String,
    val text: String,
  ) : ChatEvent()

  /**
   * Carries the loading state of earlier messages as a Result4.
   */
  data class UpdatePreviousMessagesState(
    override val channelId: String,
    val previousMessagesState: Result4,
  ) : ChatEvent()
}

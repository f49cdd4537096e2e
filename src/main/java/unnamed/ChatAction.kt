/*
 * Closed set of chat actions, each a ResultMarker. Object cases carry no data. Class cases carry
 * the channel, message id, order id, image, typing flag or input text they act on.
 */
package unnamed

import android.net.Uri

sealed class ChatAction : ResultMarker {
    data object Connect : ChatAction()
    data class MessageReactionUpdate(
            val channel: SendBirdInteractor.ChannelWrapper,
            val messageId: Long
    ) : ChatAction()

    /**
     * Also a CancellableContract, so it matches wherever that contract is expected.
     */
    data class OpenChatFromNotification(val orderId: String) : ChatAction(), CancellableContract
    data object ReloadPrevious : ChatAction()
    data object SendMessage : ChatAction()
    data class ResendMessage(val messageId: Long) : ChatAction()
    data class AllChannelsLoaded(val channels: List<ChatInteractor.Channel>) : ChatAction()
    /**
     * Also a ViewEvent, so it can be handled as a view event.
     */
    data class ConfirmImageSend(val image: Uri) : ChatAction(), ViewEvent
    data class ReconnectChannelForOrder(val orderId: String) : ChatAction()
    data object ReconnectCompleted : ChatAction()
    data class NotifyUserTyping(val isTyping: Boolean) : ChatAction()
    data class UpdateInput(val text: String) : ChatAction()
}

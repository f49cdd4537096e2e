/*
 * Adapts Sendbird group channel callbacks into ChatChannelEvent values handed to the listener.
 * When channelUrl is null every channel passes; otherwise only events from the channel with that
 * exact URL do. Each event carries a ChannelWrapper around the originating channel. Activity by
 * the current user, identified through interactor.sendbirdUserId(), is kept out of the message and
 * typing events.
 */
package unnamed

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent

class ChatChannelHandler(
    val channelUrl: String?,
    val interactor: SendBirdInteractor,
    val listener: MessageHandler
) : GroupChannelHandler() {
    override fun onMessageReceived(channel: BaseChannel, baseMessage: BaseMessage) {
        // A received message is forwarded only when the channel matches and its sender is not the
        // current user, so the user's own messages never come back as Received events.
        if ((channelUrl == null || channel.url == channelUrl) &&
            baseMessage.sender?.userId != interactor.sendbirdUserId())
        listener(
            ChatChannelEvent.Received(
                SendBirdInteractor.ChatMessage(baseMessage, interactor.timeZone),
                SendBirdInteractor.ChannelWrapper(channel)
            )
        )
    }

    override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
        // Only reactions with the key "seen" are reported; any other reaction key is ignored.
        if ((channelUrl == null || channel.url == channelUrl) && reactionEvent.key == "seen") {
            listener(
                ChatChannelEvent.ReactionSeen(
                    reactionEvent.messageId,
                    SendBirdInteractor.ChannelWrapper(channel)
                )
            )
        }
    }

    override fun onTypingStatusUpdated(channel: GroupChannel) {
        // The flag is true only if someone other than the current user is typing; if only the
        // current user is typing, or nobody is, it is false.
        if (channelUrl == null || channel.url == channelUrl)
            listener(
                ChatChannelEvent.TypingChanged(
                    channel.typingUsers.any { it.userId != interactor.sendbirdUserId() },
                    SendBirdInteractor.ChannelWrapper(channel)
                )
            )
    }
}

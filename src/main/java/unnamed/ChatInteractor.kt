// Written from its callers: SendBirdInteractor (which implements it; its overrides give the members) and
// ChatReducer (which builds ChatRequest keys and reads Channel ids). No file of the first commit holds it.
package unnamed

import android.net.Uri
import kotlin.Result
import kotlinx.datetime.LocalDateTime

/** The chat service the chat reducer talks to: channels per ride and driver, their messages and push. */
interface ChatInteractor {

    /** A chat channel; its id is the channel URL. */
    interface Channel {
        val id: String
    }

    /** The channel of one ride with one driver. */
    data class ChatRequest(val rideId: String, val driverId: String)

    /** What every chat message shows: its id, whether the other side has seen it, its content and time. */
    interface MessageBase {
        val id: Long
        val isSeen: Boolean
        val chatContent: ChatMessageContent
        val sentAt: LocalDateTime
    }

    /** A message sent or received on a channel. */
    interface Message : MessageBase

    /** A message of a channel's history; like any message it can be marked seen (ChatReducer marks unread history read). */
    interface MessageCopy : Message

    fun getChannelUrl(request: ChatRequest): String
    fun init()
    fun getChannel(request: ChatRequest, handler: GetChannelOutputHandler)
    fun subscribeChannel(chatRequest: ChatRequest?, handler: MessageHandler)
    fun connect(handler: ConnectionHandler)
    fun currentTime(): LocalDateTime
    fun pollUserStatus(userId: String, channel: Channel, callback: PollChatStatusCallback)
    fun setTyping(typing: Boolean, channel: Channel)
    fun addConnectionHandler(userId: String?, handler: ConnectionInternalHandler)
    fun launchPushJob(handler: PushCallback)
    fun getUserChannels(request: List<ChatRequest>?, callback: (Result<List<Channel>>) -> Unit)
    fun sendMessage(text: String, channel: Channel, handler: SendMessageOutputHandler)
    fun removeConnectionHandlers()
    fun getPreviousMessages(channel: Channel, handler: PreviousMessagesCallback)
    fun release()
    fun sendPicture(channel: Channel, fileUri: Uri, handler: SendPictureOutputHandler)
    fun leaveChannel(channel: Channel, callback: (Result<Unit>) -> Unit)
    fun setMessageSeen(message: Message, channel: Channel, handler: MessageSeenHandler)
    fun registerPush(token: String, handler: PushHandler)
    fun updateUser(userId: String, nickname: String?, callback: UpdateAction)
}

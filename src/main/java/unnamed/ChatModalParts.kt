// Written from its callers: ChatModalHolder (its rows' model ChatItemsModel, the progress triple of DispatchFunction2's
// case 3, ChatItemsMapper(MessageMapper(imageLoader)) with mapper.idMapper.stableId/stableIds and
// MessageMapper.incomingData/outgoingData/unsentData, StatusTextFormatter(context).context, clearAllImages on pause),
// MaxHeightUpdater (ChatModalRunnable(maxHeight, 0, holder) posted before the next draw) and the row items that take
// IncomingMessageModel / OutgoingMessage.
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalDateTime

/** What the open chat's list shows: its channel's messages, the pending ones, and whether the driver types. */
data class ChatItemsModel(
    val isLoading: Boolean,
    val messages: List<ChatMessage>,
    val unsentMessages: List<UnsentMessage>,
    val isDriverTyping: Boolean,
    val driverName: String,
)

/** The open chat's list; loading until its channel holds messages or has loaded them. */
fun chatItemsOf(state: AppState): ChatItemsModel {
    val channel = state.currentChannel()
    val driverName = state.openedChat()?.let { state.activeOrder(it.orderId) }?.driver?.name.orEmpty()
    return if (channel == null) {
        ChatItemsModel(true, emptyList(), emptyList(), false, driverName)
    } else {
        val isLoading = channel.messagesState is Result4.Loading && channel.messages.isEmpty() && channel.unsentMessages.isEmpty()
        ChatItemsModel(isLoading, channel.messages, channel.unsentMessages, channel.isDriverTyping, driverName)
    }
}

/** The chat's connection, the open chat's channel and its order id (DispatchFunction2's case 3 reads them as a triple). */
data class ChatProgressState(
    val connectionState: ChatConnectionState,
    val channel: ChatChannelState,
    val orderId: String,
)

fun progressStateOf(state: AppState): ChatProgressState? {
    val connection = state.chatState()?.connectionState ?: return null
    val channel = state.currentChannel() ?: return null
    return ChatProgressState(connection, channel, channel.orderId)
}

/** Gives each message id one row id for as long as the chat shows, so a sent message keeps its pending row's id. */
class MessageIdMapper {
    val stableIds = HashMap<Long, Long>()
    private var nextId = 0L

    fun stableId(messageId: Long): Long = stableIds.getOrPut(messageId) { nextId++ }
}

/** Turns the state's messages into the rows' models; the image loader is for the picture rows. */
class MessageMapper(val imageLoader: ImageLoader) {
    val idMapper = MessageIdMapper()

    companion object {
        private val timeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        fun incomingData(message: ChatMessage.Received): IncomingMessageModel = IncomingMessageModel(
            message.id,
            if (message.status is IncomingStatus.Seen) MessageStatus.Seen else MessageStatus.Sent,
            message.content,
            message.sentAt.toJavaLocalDateTime().format(timeFormat),
        )

        internal fun outgoingData(message: ChatMessage.Sent): OutgoingMessage = OutgoingMessage(
            message.id,
            if (message.status == MessageStatus.Seen) MessageStatus2.Seen else MessageStatus2.Sent,
            message.content,
            message.sentAt.toJavaLocalDateTime().format(timeFormat),
        )

        internal fun unsentData(message: UnsentMessage): OutgoingMessage = OutgoingMessage(
            message.generatedId,
            when (val status = message.status) {
                is UnsentStatus.Sending -> MessageStatus2.Sending(status.progress)
                is UnsentStatus.Failed -> MessageStatus2.FailedToSend
            },
            message.content,
            message.timeStamp.dateTime.format(timeFormat),
        )
    }
}

class ChatItemsMapper(val mapper: MessageMapper)

/** The context the ride status line's texts come from. */
class StatusTextFormatter(val context: Context)

/** Cancels the image loads running into the image views under group. */
fun clearAllImages(group: ViewGroup) {
    group.children.forEach { child ->
        when (child) {
            is ImageView -> child.clear()
            is ViewGroup -> clearAllImages(child)
        }
    }
}

/** Sets the chat input's max height before the next draw (MaxHeightUpdater), then forgets itself. */
class ChatModalRunnable(private val maxHeight: Int, private val kind: Int, private val holder: ChatModalHolder) : Runnable {
    override fun run() {
        holder.inputField.maxHeight = maxHeight
        holder.uiPoster = null
    }
}

/**
 * The open chat on the home screen (ActionReducer8's HomeChatReducer.reduceChat): a back press closes the chat's own
 * modal first, then the chat; CloseChat closes it; OpenChat opens the ride's chat; OpenImage shows a picture over it,
 * OpenImageConfirm a picked picture to confirm; OpenCamera for the chat keeps the photo's file.
 */
object HomeChatReducer : ActionReducer<Action, HomeChatState?> {
    // ActionReducer8 traces it as a reducer (ReducerTracer.trace) before reduceChat.
    override fun reduce(action: Action, state: HomeChatState?): HomeChatState? = reduceChat(action, state)

    fun reduceChat(action: Action, state: HomeChatState?): HomeChatState? = when (action) {
        is HomeEvent.OpenChat -> HomeChatState(action.orderId, null, null)
        HomeEvent.CloseChat -> null
        // A tap on a picture row (ChatModalHolder) shows it over the open chat.
        is ImageIntent.OpenImage -> state?.copy(modalState = ChatModalState.ImageFullView(action.content))
        // A picture picked from the gallery for the chat (ChatReducer) waits for the passenger's confirmation.
        is ImageIntent.OpenImageConfirm -> state?.copy(modalState = ChatModalState.ImageConfirmation(action.image))
        // The camera asked for the chat (PhotoClickListener) keeps the file it will write, for ChatReducer to send.
        is NavigationAction.OpenCamera -> if (action.context == CameraContext.CHAT) state?.copy(photoFile = action.resultFile) else state
        EmptyContextHolder -> if (state?.modalState != null) state.copy(modalState = null) else null
        else -> state
    }
}

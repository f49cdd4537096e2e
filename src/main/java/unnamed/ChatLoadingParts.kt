// Written from ChatModalHolder's first-commit observers and field: the chat's loading selector/handler (the list
// hides while its first messages load, a guess from the names), the loading-failed triple (the error group and its
// retry, keyed by the retry action) and TimeFormatter (a message time as the app's clock time, a guess).
package unnamed

import android.content.Context
import android.view.View
import java.time.temporal.TemporalAccessor

/** A time of the chat as the app's clock time (DateFormatting.formatTime). */
class TimeFormatter(private val case: Int) {
    fun format(context: Context, time: TemporalAccessor): String = DateFormatting.formatTime(context, time)
}

/** Whether the open chat's list is loading (ChatItemsModel.isLoading). */
class ChatLoadingSelector(private val case: Int) : (AppState) -> Boolean {
    override fun invoke(state: AppState): Boolean = chatItemsOf(state).isLoading
}

/** Hides the chat's list while it loads. */
class ChatLoadingHandler(private val case: Int, private val holder: ChatModalHolder) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        holder.itemsRecycler.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }
}

/** The open chat's connection and channel (progressStateOf), which tell whether its loading failed. */
class ChatLoadingFailedSelector(private val case: Int) : (AppState) -> ChatProgressState? {
    override fun invoke(state: AppState): ChatProgressState? = progressStateOf(state)
}

/** The failed load's identity: the retry action it offers (null when nothing failed). */
class ChatLoadingFailedKey(private val case: Int) : (ChatProgressState?) -> ChatAction? {
    override fun invoke(progress: ChatProgressState?): ChatAction? = progress?.let(::retryActionOf)
}

/** Shows the loading-failed group with its retry while a retry action exists, else hides it. */
class ChatLoadingFailedHandler(private val case: Int, private val holder: ChatModalHolder) : (ChatProgressState?) -> Unit {
    override fun invoke(progress: ChatProgressState?) {
        val connectAction = progress?.let(::retryActionOf)
        // The retry listener captures the action of this render. With no action, the listener is
        // cleared so a stale retry cannot fire.
        if (connectAction != null) {
            holder.loadingFailedGroup.visibility = View.VISIBLE
            holder.tryAgainView.setOnClickListener { holder.dispatchAction(connectAction) }
        } else {
            holder.loadingFailedGroup.visibility = View.GONE
            holder.tryAgainView.setOnClickListener(null)
        }
    }
}

/**
 * A disconnected socket reconnects first, then an idle channel reopens for the order, then a failed load reloads
 * earlier messages. Null means no error view is shown.
 */
fun retryActionOf(progress: ChatProgressState): ChatAction? {
    val channel = progress.channel
    return if (progress.connectionState is ChatConnectionState.Disconnected) {
        ChatAction.Connect
    } else if (channel.connectionState is ChannelState.Idle) {
        ChatAction.ReconnectChannelForOrder(progress.orderId)
    } else if (channel.messagesState is Result4.Failed) {
        ChatAction.ReloadPrevious
    } else {
        null
    }
}

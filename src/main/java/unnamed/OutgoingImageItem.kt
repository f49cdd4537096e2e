// Written from its caller: ChatModalHolder's sent picture rows (OutgoingImageItem(imageLoader, outgoing data, stable
// id), beside ChatIncomingPictureAdapter); no file of the first commit holds it.
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.ixratia.wheely.R

/**
 * A picture the passenger sent: the picture, the upload's progress while it goes out, the warning when it failed, and
 * the status and time as a sent text shows them.
 */
internal class OutgoingImageItem(
    private val imageLoader: ImageLoader,
    val item: OutgoingMessage,
    id: Long
) : ViewItem<ChatMessageViewHolder>(id) {

    override val layoutId = R.layout.item_chat_outgoing_picture

    override fun createViewHolder(view: View): OutgoingPictureViewHolder = OutgoingPictureViewHolder(view, imageLoader)

    override fun bind(viewHolder: ChatMessageViewHolder, callback: ((ViewItem<*>, View) -> Any?)?) {
        val holder = viewHolder as OutgoingPictureViewHolder
        super.bind(holder, callback)
        val status = item.state
        holder.imageLoader.load(null, (item.content as ChatMessageContent.File).url).into(holder.pictureImage)
        holder.loadingIndicator.isVisible = status is MessageStatus2.Sending
        if (status is MessageStatus2.Sending) {
            holder.loadingIndicator.fraction = status.fraction
        }
        holder.warningView.isVisible = status is MessageStatus2.FailedToSend
        val context = holder.itemView.context
        holder.statusText.text = when (status) {
            is MessageStatus2.Sending -> item.date
            is MessageStatus2.Sent -> "${context.getString(R.string.chat_status_sent)} ${item.date}"
            is MessageStatus2.Seen -> "${context.getString(R.string.chat_status_seen)} ${item.date}"
            is MessageStatus2.FailedToSend -> context.getString(R.string.chat_send_failed)
        }
    }
}

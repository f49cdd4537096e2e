/*
 * Binds an incoming chat picture message. It creates an IncomingPictureViewHolder with the shared
 * image loader. On bind it hides the warning view, loads the file's URL into the picture view and
 * shows the message date.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.ixratia.wheely.R

internal class ChatIncomingPictureAdapter(
    private val imageLoader: ImageLoader,
    val item: IncomingMessageModel,
    id: Long
) : ViewItem<ChatMessageViewHolder>(id) {

    override val layoutId = R.layout.item_chat_incoming_picture

    override fun createViewHolder(view: View): IncomingPictureViewHolder {
        return IncomingPictureViewHolder(view, imageLoader)
    }

    override fun bind(viewHolder: ChatMessageViewHolder, callback: ((ViewItem<*>, View) -> Any?)?) {
        // The cast assumes the holder came from createViewHolder.
        val holder = viewHolder as IncomingPictureViewHolder
        super.bind(holder, callback)
        val message = item
        // Throws ClassCastException if this item's content is not a file.
        val url = (message.content as ChatMessageContent.File).url
        holder.warningView.isVisible = false
        // Load failures are reported to holder.onError.
        holder.imageLoader.load(holder::onError, url)
            .into(holder.pictureView)
        holder.statusView.text = message.date
    }
}

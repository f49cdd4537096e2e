package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.ixratia.wheely.R

internal class ChatIncomingPictureAdapter(
    private val imageLoader: ImageLoader,
    private val item: IncomingMessageModel,
    id: Long
) : ChatAdapter(id) {

    override val layoutId = R.layout.item_chat_incoming_picture

    override fun createViewHolder(view: View): IncomingPictureViewHolder {
        return IncomingPictureViewHolder(view, imageLoader)
    }

    override fun bindViewHolder(viewHolder: ViewHolder, callback: TwoArgFunction) {
        val holder = viewHolder as IncomingPictureViewHolder
        super.bindViewHolder(holder, callback)
        val message = item
        // Throws ClassCastException if this item's content is not a Url.
        val url = (message.content as ChatMessageContent.Url).url
        // The warning is hidden on every bind, so a reused holder does not keep an earlier state.
        holder.warningView.isVisible = false
        holder.imageLoader.load(holder::onError, url)
            .container(holder.pictureView)
        holder.statusView.text = message.date
    }
}

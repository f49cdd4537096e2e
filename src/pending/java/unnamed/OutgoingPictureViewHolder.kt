package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.commons.chat.LoadingIndicator
import com.ixratia.wheely.R

class OutgoingPictureViewHolder(view: View, val imageLoader: ImageLoader) : ChatMessageViewHolder(view) {
    val pictureImage: ImageView = view.findViewById(R.id.chat_outgoing_picture_image)
    val statusText: TextView = view.findViewById(R.id.chat_outgoing_picture_status)
    val loadingIndicator: LoadingIndicator = view.findViewById(R.id.chat_outgoing_loading_indicator)
    val warningView: View = view.findViewById(R.id.chat_outgoing_picture_warning);

    init {
        // Clipping is applied once, when the holder is created, using the chat bubble's corner
        // radius.
        ViewExtensions2.clipToRoundedCorners(pictureImage, view.resources.getDimension(R.dimen.chat_bubble_corner_radius))
    }

    fun bindActions(listeners: ListenerSet, animateImage: Boolean) {
        if (animateImage) {
            // The long-click handler is set only when animateImage is true; otherwise onLongClick
            // keeps whatever value it already had.
            listeners.onLongClick = ErrorCallback1(11, this)
        }
        listeners.onReply = { it.onReplyClick(this, animateImage) }
        listeners.onRetry = { it.onRetryClick(this, listeners) }
        listeners.onImageLoad = { it.onImageLoad(this, animateImage) }
        listeners.onVisibility = { it.onVisibilityChanged(this, animateImage) }
        listeners.hasActions = true

        // Binding runs last, so the binder receives the handlers and the hasActions flag assigned
        // above.
        ImageRequestBinder.bind(listeners, pictureImage)
    }
}

/*
 * Holds the views of one outgoing picture row in a chat list, found once by resource id from the
 * row view, and keeps the image loader passed in as a public property.
 */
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
        // This runs once in init so every later bind reuses the same clipping. The radius comes
        // from a dimension resource, so it is already in pixels for the device density.
        pictureImage.clipToRoundedCorners(view.resources.getDimension(R.dimen.chat_bubble_corner_radius))
    }

    // bindActions (the row's long-click, reply, retry and image-load handlers) waits in OutgoingPictureViewHolder.2.kt.
}

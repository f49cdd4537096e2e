/*
 * Holds the views of an incoming chat picture row. The image, status text, warning and download
 * indicator are looked up once at construction, and onError reveals the warning.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.commons.chat.LoadingIndicator
import com.ixratia.wheely.R

class IncomingPictureViewHolder(view: View, val imageLoader: ImageLoader) : ChatMessageViewHolder(view) {
    val pictureView: ImageView
    val statusView: TextView
    val warningView: View
    val downloadIndicator: LoadingIndicator

    init {
        statusView = itemView.findViewById(R.id.chat_incoming_picture_status)
        warningView = itemView.findViewById(R.id.chat_incoming_picture_warning)
        downloadIndicator = itemView.findViewById(R.id.chat_incoming_download_indicator)
        pictureView = itemView.findViewById(R.id.chat_incoming_picture_image)
        (pictureView.parent as View).clipToRoundedCorners(view.resources.getDimension(R.dimen.chat_bubble_corner_radius))
    }

    /** A picture that failed to load shows the warning (written from ChatIncomingPictureAdapter's load). */
    fun onError(error: Throwable) {
        // The error itself is not inspected.
        warningView.visibility = View.VISIBLE
    }
}

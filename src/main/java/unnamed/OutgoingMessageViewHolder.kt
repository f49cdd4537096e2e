/*
 * Binds an outgoing chat message row: it looks up the message and status text views once and caps
 * the message width when built.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.ixratia.wheely.R

internal class OutgoingMessageViewHolder(view: View) : ChatMessageViewHolder(view) {
    val messageText: TextView = itemView.findViewById(R.id.chat_outgoing_message_text)
    val statusText: TextView = itemView.findViewById(R.id.chat_outgoing_message_status)

    init {
        // Limit max text box width to 66%
        with(messageText) {
            // Integer math truncates, so a 1080-pixel-wide display gives a cap of 1080 * 2 / 3 =
            // 720 pixels.
            maxWidth = resources.displayMetrics.widthPixels * 2 / 3
            setLinkTextColor(ViewExtensions.getColorFromAttr(R.color.white, this))
        }
    }
}

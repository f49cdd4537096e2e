/*
 * Holds the message and status text views of an incoming chat message row.
 */
package unnamed

import android.view.View
import android.widget.TextView

import com.ixratia.wheely.R

class IncomingMessageViewHolder(itemView: View) : ChatMessageViewHolder(itemView) {
    val messageText: TextView = itemView.findViewById(R.id.chat_incoming_message_text)
    val statusText: TextView = itemView.findViewById(R.id.chat_incoming_message_status)

    init {
        // Caps the message width at two thirds of the screen width, so a 1080 px wide display
        // allows 720 px.
        messageText.maxWidth = messageText.resources.displayMetrics.widthPixels * 2 / 3
        messageText.setLinkTextColor(getColorFromAttr(R.color.black, messageText))
    }
}

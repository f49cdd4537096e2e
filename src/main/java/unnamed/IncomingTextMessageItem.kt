/*
 * Chat list item for an incoming text message. It creates an IncomingMessageViewHolder for its
 * layout, then fills in the message text and date and turns web addresses, emails and phone
 * numbers into links.
 */
package unnamed

import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import com.ixratia.wheely.R

class IncomingTextMessageItem(private val item: IncomingMessageModel, id: Long) : ViewItem<ChatMessageViewHolder>(id) {
    override fun bind(holder: ChatMessageViewHolder, listener: ((ViewItem<*>, View) -> Any?)?) {
        // Throws ClassCastException unless the holder came from createViewHolder.
        val textHolder = holder as IncomingMessageViewHolder
        super.bind(textHolder, listener)
        val messageText: TextView = textHolder.messageText
        // The content must be Text. Any other kind throws here.
        messageText.text = (item.content as ChatMessageContent.Text).text
        textHolder.statusText.text = item.date
        // Runs after the text is set, since Linkify scans the text already in the view.
        Linkify.addLinks(messageText, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    }

    override val layoutId: Int
        get() = R.layout.item_chat_incoming_message

    override fun createViewHolder(view: View): ChatMessageViewHolder {
        return IncomingMessageViewHolder(view)
    }
}

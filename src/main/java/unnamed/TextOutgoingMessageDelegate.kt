/*
 * Shows an outgoing text chat message. The message text goes into its view, and a status label is
 * built from the message state and date. The label turns red on a send failure and grey otherwise.
 * Web links, phone numbers and email addresses in the text then become clickable.
 */
package unnamed

import android.text.util.Linkify
import android.view.View
import com.ixratia.wheely.R

internal class TextOutgoingMessageDelegate(val message: OutgoingMessage, timestampMillis: Long) :
    ViewItem<OutgoingMessageViewHolder>(timestampMillis) {

    override val layoutId: Int
        get() = R.layout.item_chat_outgoing_message

    override fun bind(viewHolder: OutgoingMessageViewHolder, listener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(viewHolder, listener)

        // The cast throws ClassCastException when the content is not Text, so this delegate must
        // only be used for text messages.
        val messageContent = message.content as ChatMessageContent.Text
        val messageText = viewHolder.messageText
        messageText.text = messageContent.text

        val status = message.state
        val date = message.date
        val itemView = viewHolder.itemView
        // For example, a Seen message shows the seen string, a space and the date, while Sending
        // shows the date alone and FailedToSend shows no date.
        val statusLabel = when (status) {
            is MessageStatus2.Sending -> date
            is MessageStatus2.Sent -> "${itemView.context.getString(R.string.chat_status_sent)} $date"
            is MessageStatus2.Seen -> "${itemView.context.getString(R.string.chat_status_seen)} $date"
            is MessageStatus2.FailedToSend -> itemView.context.getString(R.string.chat_send_failed)
        }

        val statusText = viewHolder.statusText
        statusText.text = statusLabel
        statusText.setTextColor(
            getColorFromAttr(
                if (status is MessageStatus2.FailedToSend) R.color.light_red else R.color.grey_450,
                statusText
            )
        )

        // This runs after the text is assigned because Linkify marks up whatever text the view
        // holds at that moment.
        Linkify.addLinks(messageText, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES)
    }

    override fun createViewHolder(view: View) = OutgoingMessageViewHolder(view)
}

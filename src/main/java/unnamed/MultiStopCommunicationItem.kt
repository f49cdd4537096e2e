/*
 * List item for the multi-stop notice. It inflates its layout, makes the whole content view
 * clickable, and fills the text with a body string followed by a link-styled string on a closing
 * new line.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

class MultiStopCommunicationItem(viewType: Long) : ViewItem<ChatMessageViewHolder>(viewType) {

    override val layoutId: Int
        get() = R.layout.item_catalog_multi_stop_communication

    override fun createViewHolder(view: View): ChatMessageViewHolder {
        val holder = MultiStopCommunicationViewHolder(view).apply {
            contentView.setOnClickListener { onCommunicationClicked() }
        }

        // Built here in createViewHolder, so the text is set once, when the holder is made.
        val textBuilder = SpannableBuilder().apply {
            val context = holder.context
            val textBodyPart = context.getString(R.string.content_regular_multi_stop_communication_text)
            append(textBodyPart)

            resetStyle()

            val linkPart = context.getString(R.string.content_regular_multi_stop_communication_link)
            setSpan(LinkSpan())
            append(linkPart)
            appendNewLine()
        }

        holder.communicationText.text = textBuilder.build()
        return holder
    }
}

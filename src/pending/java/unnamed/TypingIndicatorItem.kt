package unnamed

import android.view.View
import com.ixratia.wheely.R

/**
 * Chat item showing that [text] is typing.
 *
 * @see [TypingIndicatorViewHolder]
 */
class TypingIndicatorItem(val text: String) : BaseStore(-1L) {

    override fun getLayoutId(): Int = R.layout.item_chat_incoming_typing

    override fun createViewHolder(view: View): ChatMessageViewHolder = TypingIndicatorViewHolder(view)

    override fun bind(viewHolder: ChatMessageViewHolder, callback: ((ChatMessageViewHolder, ChatMessage) -> Unit)?) {
        // The cast throws unless the holder came from createViewHolder above, which always builds
        // a TypingIndicatorViewHolder.
        val holder = viewHolder as TypingIndicatorViewHolder
        super.bind(holder, callback)
        val resources = holder.itemView
        // Fails when the string provider has not been initialized yet
        TextResources.string
        // The name fills the placeholder in chat_is_typing and replaces any text left from an
        // earlier bind.
        holder.statusText.text = resources.getFormattedString(R.string.chat_is_typing, text)
    }
}

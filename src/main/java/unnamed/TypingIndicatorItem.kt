/*
 * Chat list item that inflates the incoming typing layout and fills its status line with a
 * localized typing message built from the item's text.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

/**
 * Chat item showing that [text] is typing.
 *
 * @see [TypingIndicatorViewHolder]
 */
internal class TypingIndicatorItem(val text: String) : ViewItem<ChatMessageViewHolder>(-1L) {

    override val layoutId: Int get() = R.layout.item_chat_incoming_typing

    override fun createViewHolder(view: View): ChatMessageViewHolder = TypingIndicatorViewHolder(view)

    override fun bind(viewHolder: ChatMessageViewHolder, callback: ((ViewItem<*>, View) -> Any?)?) {
        // The cast assumes the holder came from createViewHolder; any other ChatMessageViewHolder
        // subtype throws ClassCastException here.
        val holder = viewHolder as TypingIndicatorViewHolder
        super.bind(holder, callback)
        val resources = holder.itemView
        // The string resource receives text as its format argument.
        holder.statusText.text = resources.context.getString(R.string.chat_is_typing, text)
    }
}

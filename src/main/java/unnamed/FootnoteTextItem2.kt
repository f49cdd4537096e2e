/*
 * List item identified by id that inflates item_business_footnote_text and binds it through a
 * plain SimpleViewHolder.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

/**
 * List item showing a business footnote text.
 */
class FootnoteTextItem2(
    id: Long,
) : ViewItem<ChatMessageViewHolder>(id) {

    override val layoutId: Int
        get() = R.layout.item_business_footnote_text

    override fun createViewHolder(itemView: View): ChatMessageViewHolder {
        return SimpleViewHolder(itemView)
    }
}

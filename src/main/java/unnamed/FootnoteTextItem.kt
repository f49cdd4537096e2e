/*
 * List item inflating the footnote text layout, held by a plain SimpleViewHolder2 with no further
 * binding.
 */
package unnamed

import android.view.View
import androidx.annotation.LayoutRes

import com.ixratia.wheely.R

class FootnoteTextItem(id: Long) : ViewItem<ChatMessageViewHolder>(id) {

    override val layoutId: Int
        @LayoutRes get() = R.layout.item_footnote_text

    override fun createViewHolder(view: View): ChatMessageViewHolder = SimpleViewHolder2(view)
}

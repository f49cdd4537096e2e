/*
 * List item with a fixed layout that is bound through an EmptyPreviousViewHolder; the caller
 * supplies its id.
 */
package unnamed

import android.view.View

import com.ixratia.wheely.R

class EmptyPreviousItem(id: Long) : ViewItem<ChatMessageViewHolder>(id) {
    override val layoutId: Int
        get() = R.layout.item_catalog_empty_previous

    override fun createViewHolder(itemView: View): ChatMessageViewHolder = EmptyPreviousViewHolder(itemView)
}

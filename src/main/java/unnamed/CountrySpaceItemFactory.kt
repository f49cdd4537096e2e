/*
 * Describes a non-clickable list item with layout item_country_space whose views are held by a
 * SimpleViewHolder.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

class CountrySpaceItemFactory : ViewItem<ChatMessageViewHolder>() {
    override val layoutId: Int
        get() = R.layout.item_country_space

    override val isClickable: Boolean
        get() = false

    override fun createViewHolder(view: View): ChatMessageViewHolder = SimpleViewHolder(view)
}

/*
 * Singleton list item that inflates the item_catalog_other_cities layout and wraps the view in a
 * SimpleViewHolder.
 */
package unnamed

import android.view.View

import com.ixratia.wheely.R

object OtherCitiesItem : ViewItem<ChatMessageViewHolder>() {

    override val layoutId: Int
        get() = R.layout.item_catalog_other_cities

    override fun createViewHolder(view: View): ChatMessageViewHolder {
        return SimpleViewHolder(view)
    }
}

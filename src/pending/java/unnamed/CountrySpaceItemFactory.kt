package unnamed

import android.view.View
import com.ixratia.wheely.R

class CountrySpaceItemFactory : ViewItem() {
    override fun getLayoutId(): Int = R.layout.item_country_space

    /**
     * Rows from this factory report themselves as not clickable.
     */
    override fun isClickable(): Boolean = false

    override fun createViewHolder(view: View): ChatMessageViewHolder = ViewHolderAdapter(view)
}

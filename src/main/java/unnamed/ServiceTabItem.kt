/*
 * Binds a ServiceTab to a tab view. It sets the selection state, texts, minimum width and
 * visibility of the subtitle and square, then asks the changed views to re-layout.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.ixratia.wheely.R

class ServiceTabItem(val item: ServiceTab, id: Long) : ViewItem<ServiceTabViewHolder>(id) {
    override val layoutId: Int
        get() = R.layout.item_service_tab

    override fun createViewHolder(v: View): ServiceTabViewHolder = ServiceTabViewHolder(v)

    override fun bind(viewHolder: ServiceTabViewHolder, callback: ((ViewItem<*>, View) -> Any?)?) {
        // The base bind runs first, so the settings below override anything it sets on the same
        // views.
        super.bind(viewHolder, callback)

        viewHolder.itemView.isSelected = item.selected
        viewHolder.title.text = item.title
        viewHolder.subtitle.text = item.subtitle

        // INVISIBLE keeps the subtitle's space when selected, so the tab keeps its height. The
        // square uses GONE and takes no space when unselected.
        viewHolder.subtitle.visibility = if (item.selected) View.INVISIBLE else View.VISIBLE
        viewHolder.square.visibility = if (item.selected) View.VISIBLE else View.GONE
        viewHolder.itemView.minimumWidth = item.minWidth

        viewHolder.title.requestLayout()

        // isVisible is true only for VISIBLE, so a hidden subtitle is not re-laid out.
        if (viewHolder.subtitle.isVisible) viewHolder.subtitle.requestLayout()
    }
}

/*
 * List item that cannot be clicked. It inflates the country label layout, creates a CellViewHolder
 * for it, and on bind sets the cell's title after the base binding runs.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

class CountryLabelItem(
    @JvmField val title: String,
    id: Long
) : ViewItem<ChatMessageViewHolder>(id) {

    override val layoutId: Int
        get() = R.layout.item_country_label

    override val isClickable: Boolean
        get() = false

    override fun createViewHolder(view: View): ChatMessageViewHolder {
        return CellViewHolder(view)
    }

    override fun bind(
        holder: ChatMessageViewHolder,
        onBind: ((ViewItem<*>, View) -> Any?)?) {
        // The cast expects the holder made by createViewHolder; any other ChatMessageViewHolder
        // throws ClassCastException.
        val viewHolder = holder as CellViewHolder

        super.bind(viewHolder, onBind)

        val label = viewHolder.cell
        label.title = title
    }
}

package unnamed

import android.view.View
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class OtherCityItem(
        val city: String,
        stableId: Long,
        val listener: Action?
) : ViewItem<ChatMessageViewHolder>(stableId) {
    override fun createViewHolder(parent: View): ChatMessageViewHolder = CellViewHolder(parent)

    override val layoutId: Int
        get() = R.layout.item_other_cities_city

    override fun bind(holder: ChatMessageViewHolder, state: ((ViewItem<*>, View) -> Any?)?) {
        // Assumes the holder came from createViewHolder; any other holder type throws
        // ClassCastException.
        val viewHolder = holder as CellViewHolder
        super.bind(viewHolder, state)
        val cell: Cell = viewHolder.cell
        cell.title = city
        // A click listener is attached only when a listener was given.
        // (The first commit's ItemClickListener case 1, lost: the row's tap sends its action.)
        if (listener != null) {
            cell.setOnClickListener { ActionDispatcher.dispatch(listener) }
        }
    }
}

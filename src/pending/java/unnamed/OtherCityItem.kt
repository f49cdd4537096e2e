package unnamed

import android.view.View
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class OtherCityItem(
        val city: String,
        stableId: Long,
        val listener: Action?
) : ViewItem(stableId) {
    override fun createViewHolder(parent: View) = CellViewHolder(parent)

    override val layoutId: Int
        get() = R.layout.item_other_cities_city

    override fun bind(holder: ChatMessageViewHolder, state: Function2<Any?, Any?, Unit>) {
        // Assumes the holder came from createViewHolder; any other holder type throws
        // ClassCastException.
        val viewHolder = holder as CellViewHolder
        super.bind(viewHolder, state)
        val cell: Cell = viewHolder.cell
        cell.setTitle(city)
        // A click listener is attached only when a listener was given.
        if (listener != null) {
            cell.setOnClickListener(ItemClickListener(1, this))
        }
    }
}

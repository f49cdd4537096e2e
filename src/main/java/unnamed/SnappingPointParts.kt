// Written from its callers: ZoneSnappingPointSelector (its rows: one item per snapping point, with a stable row id
// from the point's id; the scroll listener recolours each row's titleTextView and subtitleTextView).
package unnamed

import android.view.View
import android.widget.TextView
import com.ixratia.wheely.R

/** Gives each snapping point id a stable row id: the same id always maps to the same number. */
class AddressMapper {
    private val ids = HashMap<String, Long>()

    fun map(id: String): Long = ids.getOrPut(id) { ids.size.toLong() }
}

class SnappingPointViewHolder(itemView: View) : ChatMessageViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.titleTextView)
    val subtitle: TextView = itemView.findViewById(R.id.subtitleTextView)
}

/** One snapping point of the selector: its title, and its description when it has one. */
class SnappingPointItem(val info: SnappingPoint, id: Long) : ViewItem<SnappingPointViewHolder>(id) {
    override val layoutId: Int
        get() = R.layout.item_zone_snapping_point

    override fun createViewHolder(view: View): SnappingPointViewHolder = SnappingPointViewHolder(view)

    override fun bind(holder: SnappingPointViewHolder, listener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(holder, listener)
        holder.title.text = info.title
        holder.subtitle.text = info.description
        holder.subtitle.visibility = if (info.description.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

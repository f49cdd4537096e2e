package unnamed

import android.view.View
import com.ixratia.wheely.R

class CountryLabelItem(
    @JvmField val title: String,
    id: Long
) : ViewItem(id) {

    override val layoutId: Int
        get() = R.layout.item_country_label

    /**
     * Label rows never react to clicks.
     */
    override fun isClickable(): Boolean = false

    override fun createViewHolder(view: View): BaseViewHolder {
        return CellViewHolder(view)
    }

    override fun bind(
        holder: BaseViewHolder,
        onBind: Function2<*, *, *>
    ) {
        // holder must be the CellViewHolder from createViewHolder, or the cast throws.
        val viewHolder = holder as CellViewHolder

        super.bind(viewHolder, onBind)

        val label = viewHolder.label
        label.setTitle(title)
    }
}

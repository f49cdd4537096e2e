// Written from its callers: the list rows (ViewItem subclasses: CountryLabelItem, OtherCityItem,
// EmployeePickerItem, PromotionDiscountItem, FootnoteTextItem, ...) and the screens that list them
// (RideHistorySection, PassengerPickerView, Session, SelectPaymentMethodSheet, ChatModalHolder, ...).
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a list shown by [ItemsAdapter]: it names the layout it is inflated from (its layout is
 * also its view type), makes the holder for that layout and binds itself to it. The id tells one
 * row from another when a new list replaces the old one.
 */
abstract class ViewItem<VH : ChatMessageViewHolder>(val id: Long = NO_ID) {
    @get:LayoutRes
    abstract val layoutId: Int

    /** A clickable row hands taps to the adapter's listener; spacers, labels and titles say no. */
    open val isClickable: Boolean
        get() = true

    abstract fun createViewHolder(view: View): VH

    /**
     * Binds the row to holder. The base binding wires taps on the row to listener (with the row
     * and the tapped view) while the row is clickable and a listener is set; rows that show data
     * call it first, then fill in their views.
     */
    open fun bind(holder: VH, listener: ((ViewItem<*>, View) -> Any?)?) {
        val itemView = holder.itemView
        if (isClickable && listener != null) {
            itemView.setOnClickListener { view -> listener(this, view) }
        } else {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }
    }

    companion object {
        /** The id of rows that have no id of their own (spacers and other one-of-a-kind rows). */
        const val NO_ID = -1L
    }
}

/** A holder that adds nothing to the base row holder, for rows that bind no data. */
typealias SimpleViewHolder = SimpleViewHolder2

/**
 * The adapter of the app's lists of [ViewItem]s. [submit] replaces the rows; with diffable set
 * the change is worked out row by row (rows with the same id and class are the same row, and an
 * equal row needs no rebinding), otherwise the whole list is redrawn. Taps on clickable rows go to
 * [listener].
 */
class ItemsAdapter<VH : ChatMessageViewHolder>(
    private val diffable: Boolean = false,
) : RecyclerView.Adapter<VH>() {
    var listener: ((ViewItem<*>, View) -> Any?)? = null

    /** The rows shown now. */
    var items: List<ViewItem<out VH>> = emptyList()
        private set

    /** The row that made each view type, which makes the holders of that type. */
    private val factories = HashMap<Int, ViewItem<out VH>>()

    fun submit(newItems: List<ViewItem<out VH>>) {
        val oldItems = items
        items = newItems.toList()
        if (diffable) {
            DiffUtil.calculateDiff(ItemsDiff(oldItems, items)).dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): ViewItem<out VH> = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = item.layoutId
        factories[type] = item
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val factory = factories[viewType] ?: items.first { it.layoutId == viewType }
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return factory.createViewHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (items[position] as ViewItem<VH>).bind(holder, listener)
    }

    private class ItemsDiff(
        private val oldItems: List<ViewItem<*>>,
        private val newItems: List<ViewItem<*>>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return old.javaClass == new.javaClass && old.id == new.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}

package unnamed

import android.view.View
import android.widget.TextView
import com.ixratia.wheely.R

// Written from its caller, PassengerPickerView (the first commit's HeaderItem(title, id) over each section of the
// picker's list; the build's HeaderItem, in CountrySearchParts, is a row of the country list). No file of the first
// commit holds it.

/** A section's title in the passenger picker's list (the previous contacts, a company, a letter). */
internal class PassengerPickerHeaderItem(val title: String, id: Long) : ViewItem<ChatMessageViewHolder>(id) {

    override val layoutId: Int
        get() = R.layout.item_passenger_picker_header

    override val isClickable: Boolean
        get() = false

    override fun createViewHolder(view: View): ChatMessageViewHolder = SimpleViewHolder(view)

    override fun bind(holder: ChatMessageViewHolder, listener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(holder, listener)
        (holder.itemView as TextView).text = title
    }
}

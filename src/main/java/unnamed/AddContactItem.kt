package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

// The passenger picker's add-contact row (the search's last row). Joined: its AddContactViewHolder (in no file; it
// holds the row's cell) is the build's CellViewHolder2, the layout the picker's other rows' cell; the cell's subtitle
// is set through setSubtitle, updateMargins is setMargins2 and dpToPxInt the build's dpToPx.
class AddContactItem(
    val name: String,
    val addContactInfo: AddContactInfo,
    val compact: Boolean,
    target: Long
) : ViewItem<CellViewHolder2>(target) {

    override val layoutId: Int
        get() = R.layout.item_passenger_picker_add_contact

    override fun createViewHolder(itemView: View): CellViewHolder2 =
        CellViewHolder2(itemView)

    override fun bind(viewHolder: CellViewHolder2, listener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(viewHolder, listener)
        viewHolder.cell.apply {
            title = name
            // The when covers both AddContactInfo values, so the subtitle is always set.
            setSubtitle(when (addContactInfo) {
                AddContactInfo.AddPhoneNumber -> resources.getString(R.string.passenger_picker_add_contact_phone)
                AddContactInfo.SelectNameFromContacts -> resources.getString(R.string.passenger_picker_add_contact_name)
            })
            // Compact items get a 24 dp top margin, and all other margins are set to zero.
            if (compact) {
                setMargins2(0, context.dpToPx(24), 0, 0)
            } else {
                // A recycled holder may still carry the margin from an earlier compact bind, so a
                // non-zero top margin is cleared.
                val params = layoutParams as? ViewGroup.MarginLayoutParams
                if ((params?.topMargin ?: 0) != 0) {
                    setMargins2(0, 0, 0, 0)
                }
            }
        }
    }
}

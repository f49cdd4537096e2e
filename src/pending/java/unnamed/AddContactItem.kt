package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

class AddContactItem(
    val name: String,
    val addContactInfo: AddContactInfo,
    val compact: Boolean,
    target: Long
) : ViewItem<AddContactViewHolder>(target) {

    override val layoutId: Int
        get() = R.layout.item_passenger_picker_add_contact

    override fun createViewHolder(itemView: View): AddContactViewHolder =
        AddContactViewHolder(itemView)

    override fun bind(viewHolder: AddContactViewHolder, listener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(viewHolder, listener)
        viewHolder.cell.apply {
            title = name
            // The when covers both AddContactInfo values, so the subtitle is always set.
            subtitle = when (addContactInfo) {
                AddContactInfo.AddPhoneNumber -> resources.getString(R.string.passenger_picker_add_contact_phone)
                AddContactInfo.SelectNameFromContacts -> resources.getString(R.string.passenger_picker_add_contact_name)
            }
            // Compact items get a 24 dp top margin, and all other margins are set to zero.
            if (compact) {
                updateMargins(0, context.dpToPxInt(24), 0, 0)
            } else {
                // A recycled holder may still carry the margin from an earlier compact bind, so a
                // non-zero top margin is cleared.
                val params = layoutParams as? ViewGroup.MarginLayoutParams
                if ((params?.topMargin ?: 0) != 0) {
                    updateMargins(0, 0, 0, 0)
                }
            }
        }
    }
}

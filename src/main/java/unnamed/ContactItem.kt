package unnamed

import android.view.View
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact
import com.ixratia.wheely.R

// Written from its caller, PassengerPickerView (a device contact's row: ContactItem(cell, contact, id), as
// EmployeePickerItem is an employee's), on the same cell row; its tap (the view's listener) sends
// ChatInputAction.ContactSelected. No file of the first commit holds it.

/** A device contact's row in the passenger picker's list. */
internal class ContactItem(val item: ContactViewModel, val contact: Contact, id: Long) : ViewItem<CellViewHolder2>(id) {

    override val layoutId: Int
        get() = R.layout.item_passenger_picker_employee

    override fun createViewHolder(view: View): CellViewHolder2 = CellViewHolder2(view)

    override fun bind(holder: CellViewHolder2, listener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(holder, listener)
        holder.cell.title = item.name
        holder.cell.setSubtitle(item.phoneWithLabel)
    }
}

package unnamed

import android.view.View
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact
import com.ixratia.wheely.R

// Written from its callers: PassengerPickerView (a previous contact's row: PreviousContactItem(contact, kind, badge,
// id)) and RideClickListener case 4 (its tap reads the contact, its source and its ride context). In the build it
// shows the contact's name and phone on the picker's cell row (the employees' layout); its source is the board the
// picker serves (ContactPickerHelper's kind(), in no file: Delivery for a delivery, Panel for a ride, as
// TransitionStyle's contact sheets name them; a guess) and its ride context the picker's (read by case 4; taken for
// the first commit's second argument, previousContactBadge, in no file: a guess). No file of the first commit holds it.

/** A previous contact's row in the passenger picker's list. */
internal class PreviousContactItem(
    val contact: PreviousContact,
    val source: BoardKind,
    val rideContext: RideContext,
    id: Long,
) : ViewItem<CellViewHolder2>(id) {

    override val layoutId: Int
        get() = R.layout.item_passenger_picker_employee

    override fun createViewHolder(view: View): CellViewHolder2 = CellViewHolder2(view)

    override fun bind(holder: CellViewHolder2, listener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(holder, listener)
        holder.cell.title = contact.name
        holder.cell.setSubtitle(contact.phone)
    }
}

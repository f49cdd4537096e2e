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

    /**
     * RideClickListener case 4 (the row's tap; it stands here): the contact is the booking's passenger, picked from
     * the previous contacts of the picker's board. Only the name, phone and employee id are copied into the new
     * PassengerContact (the employee id as its third field, as the first commit passes it).
     */
    fun pick() {
        val selection = SelectionSpec.Pair(source, SelectionMode.Previous)
        ActionDispatcher.dispatch(
            ChatInputAction.AnalyticsAttached(PassengerContact(contact.name, contact.phone, contact.employeeId), selection, rideContext),
        )
    }
}

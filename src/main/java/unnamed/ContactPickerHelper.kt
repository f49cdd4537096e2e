package unnamed

import android.content.Context
import android.provider.ContactsContract
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact

// Written from its caller, PassengerPickerView (its itemBuilder, whose members the view's rows read inside
// with(itemBuilder)): idAssigner, and for the device contacts' rows duplicateNames and contactCell (a guess from the
// view's comments: a same-named contact's phone carries its type label, so the rows can be told apart). kind() and
// previousContactBadge, which the previous contacts' rows call, are in no file: the rows take the picker's board and
// ride context in their place (see PreviousContactItem; the first commit's form is kept in PassengerPickerView.2.kt).
// No file of the first commit holds it.

/** Builds the passenger picker's rows for the picker opened from [chatContextDetails]; each row's id comes from [idAssigner]. */
internal class ContactPickerHelper(
    val idAssigner: ItemIdAssigner,
    val context: Context,
    val chatContextDetails: ContextDetails,
) {

    companion object {
        /** The names that more than one of [contacts] bears. */
        fun duplicateNames(contacts: List<Contact>): Set<String> =
            contacts.groupingBy { it.name }.eachCount().filterValues { it > 1 }.keys

        /**
         * A device contact's cell: its name, and its phone, after the phone's type label (as the system's contacts
         * name it) when another contact bears the same name; [isFirst] gives the first row its top margin.
         */
        fun contactCell(contact: Contact, context: Context, duplicateNames: Set<String>, isFirst: Boolean): ContactViewModel {
            val phone = if (contact.name in duplicateNames) {
                val label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.resources, contact.type, contact.label)
                "$label ${contact.phone}"
            } else {
                contact.phone
            }
            return ContactViewModel(contact.name, phone, isFirst)
        }
    }
}

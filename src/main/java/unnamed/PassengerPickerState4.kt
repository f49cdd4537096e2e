/*
 * Snapshot of the passenger picker screen: the search query, optional add-contact info, whether
 * contact permission was denied, three contact sources and the content state. The no-argument
 * constructor gives the starting state. toString prints the query length and contact counts in
 * place of the query and contact lists.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact

data class PassengerPickerState4(
    val query: String,
    val addContactInfo: AddContactInfo?,
    val contactPermissionDenied: Boolean,
    val previousContacts: List<PreviousContact>,
    val userContacts: List<Contact>,
    val companiesEmployees: List<ListHolder>,
    val contentState: PassengerPickerState3
) {

    /**
     * Starting state: nothing searched or loaded, permission not denied and Idle content. The
     * employee list holds one default ListHolder rather than being empty.
     */
    constructor() : this(
            query = "",
            addContactInfo = null,
            contactPermissionDenied = false,
            previousContacts = emptyList(),
            userContacts = emptyList(),
            companiesEmployees = listOf(ListHolder()),
            contentState = PassengerPickerState3.Idle
    )

    // Reports sizes instead of contents to keep contact data out of the output
    override fun toString(): String {
        val name = getSimpleClassName(PassengerPickerState4::class)
        val queryLength = query.length
        val contactsCount = previousContacts.size
        val myContactsCount = userContacts.size
        val companyEmployees = companiesEmployees.joinToString { it.toString() }
        // For the query "anna" and two previous contacts this yields
        // name(queryLength='4',...,previousContacts=2,...). addContactInfo, contentState and each
        // ListHolder still print through their own toString.
        return buildString {
            append(name)
            append("(queryLength='")
            append(queryLength)
            append("',addContactInfo=")
            append(addContactInfo)
            append(",contactPermissionDenied=")
            append(contactPermissionDenied)
            append(",previousContacts=")
            append(contactsCount)
            append(",userContacts=")
            append(myContactsCount)
            append(",companyEmployees=")
            append(companyEmployees)
            append(",contentState=")
            append(contentState)
            append(")")
        }
    }
}

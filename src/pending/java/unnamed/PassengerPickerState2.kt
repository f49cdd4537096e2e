package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact

import java.util.ArrayList

/**
 * Search keeps both the full lists and their filtered subsets, so the full lists stay available
 * while a query is active.
 */
sealed class PassengerPickerState2 {
    data class Loading(val permissionStatus: NW) : PassengerPickerState2()

    data class Search(
        val query: String,
        val addContactInfo: K4,
        val userContacts: List<Contact>,
        val companiesEmployees: List<ListItem>,
        val filteredContacts: List<Contact>,
        val filteredEmployees: ArrayList<ListItem>
    ) : PassengerPickerState2()

    data class Contacts(
        val previousContacts: List<PreviousContact>,
        val userContacts: List<Contact>,
        val companiesEmployees: List<ListItem>,
        val permissionStatus: NW
    ) : PassengerPickerState2()
}

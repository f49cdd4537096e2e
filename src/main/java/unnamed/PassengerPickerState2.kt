package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact

// The passenger picker view's content (PassengerPickerView's PassengerPickerState), which the view gets from the
// booking's picker state (passengerPickerContent). Its obfuscated field types are the build's: NW is PermissionStatus,
// K4 AddContactInfo (nullable, as the picker state holds it), ListItem the companies' ListHolder and, among the filtered
// employees, CardHolder (the view reads each one's name and phone).

/**
 * Search keeps both the full lists and their filtered subsets, so the full lists stay available
 * while a query is active.
 */
sealed class PassengerPickerState2 {
    data class Loading(val permissionStatus: PermissionStatus) : PassengerPickerState2()

    data class Search(
        val query: String,
        val addContactInfo: AddContactInfo?,
        val userContacts: List<Contact>,
        val companiesEmployees: List<ListHolder>,
        val filteredContacts: List<Contact>,
        val filteredEmployees: List<CardHolder>
    ) : PassengerPickerState2()

    data class Contacts(
        val previousContacts: List<PreviousContact>,
        val userContacts: List<Contact>,
        val companiesEmployees: List<ListHolder>,
        val permissionStatus: PermissionStatus
    ) : PassengerPickerState2()
}

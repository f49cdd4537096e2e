/*
 * Passenger picker states: idle, loading, or filtered contact and employee lists. Each state
 * overrides toString with simpleClassName, and FilteredContacts adds only the sizes of its two
 * lists, never their elements.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact

sealed interface PassengerPickerState3 {
    data object Idle : PassengerPickerState3 {
        override fun toString(): String = Idle::class.simpleClassName()
    }

    data object Loading : PassengerPickerState3 {
        override fun toString(): String = Loading::class.simpleClassName()
    }

    data class FilteredContacts(
        val filteredContacts: List<Contact>,
        val filteredEmployee: ArrayList<Any>
    ) : PassengerPickerState3 {
        override fun toString(): String =
            FilteredContacts::class.simpleClassName() + "(filteredContacts=" + filteredContacts.size +
                ", filteredEmployee=" + filteredEmployee.size + ")"
    }
}

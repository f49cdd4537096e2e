package unnamed

/**
 * The passenger picker's own reducer, on the picker's state over a booking (AddressResult.PassengerPicker, which
 * OrderReducer hands it; the first commit names it PassengerPickerReducer there, PassengerPickerState4's fields under
 * other names here: contacts -> userContacts, loadedContacts -> previousContacts, companyGroups ->
 * companiesEmployees, permissionDenied -> contactPermissionDenied, filter -> contentState).
 */
object ContactFilterReducer : ActionReducer<PassengerPickerAction, PassengerPickerState4> {

    /**
     * Only QueryChanged filters. ContactsSelectedBatch and CompanyEmployeesLoaded replace the
     * lists without re-running the current query.
     */
    override fun reduce(action: PassengerPickerAction, state: PassengerPickerState4): PassengerPickerState4 = when (action) {
        // Its filtering waits in src/pending/java/unnamed/ContactFilterReducer.2.kt; meanwhile the query leaves the
        // picker as it is.
        is PassengerPickerAction.QueryChanged -> state

        is PassengerPickerAction.ClearQuery -> state.copy(
            query = "",
            contentState = PassengerPickerState3.Idle
        )

        is PassengerPickerAction.ContactsLoaded -> state.copy(
            previousContacts = action.contacts
        )

        is PassengerPickerAction.ContactSelected -> state.copy(
            previousContacts = state.previousContacts + action.contact
        )

        is PassengerPickerAction.ContactsSelectedBatch -> state.copy(
            userContacts = action.contacts
        )

        is PassengerPickerAction.ContactsPermissionDenied -> state.copy(
            contactPermissionDenied = true
        )

        is PassengerPickerAction.CompanyEmployeesLoaded -> state.copy(
            companiesEmployees = action.companiesEmployees,
            contentState = PassengerPickerState3.Idle
        )

        is PassengerPickerAction.StartLoadEmployees -> state.copy(
            contentState = PassengerPickerState3.Loading
        )

        is PassengerPickerAction.ErrorOccurred -> state.copy(
            contentState = PassengerPickerState3.Idle
        )
    }
}

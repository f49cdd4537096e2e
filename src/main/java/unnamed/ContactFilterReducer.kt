package unnamed

import android.telephony.PhoneNumberUtils

/**
 * The passenger picker's own reducer, on the picker's state over a booking (AddressResult.PassengerPicker, which
 * OrderReducer hands it; the first commit names it PassengerPickerReducer there, PassengerPickerState4's fields under
 * other names here: contacts -> userContacts, loadedContacts -> previousContacts, companyGroups ->
 * companiesEmployees, permissionDenied -> contactPermissionDenied, filter -> contentState). The query's filter (folded
 * from ContactFilterReducer.2.kt): FilteredContacts' contacts/companyEmployees are filteredContacts/filteredEmployee,
 * an employee's name its fullName; the first commit's ContactSearchType and the state's searchType (in no file) are
 * the build's AddContactInfo and addContactInfo (a guess, by type: the state's only field of that kind): NAME (the
 * typed text is a phone, so a name is asked for) -> SelectNameFromContacts, PHONE -> AddPhoneNumber, as the
 * add-contact row's subtitles read.
 */
object ContactFilterReducer : ActionReducer<PassengerPickerAction, PassengerPickerState4> {

    /**
     * Only QueryChanged filters. ContactsSelectedBatch and CompanyEmployeesLoaded replace the
     * lists without re-running the current query.
     */
    override fun reduce(action: PassengerPickerAction, state: PassengerPickerState4): PassengerPickerState4 = when (action) {
        is PassengerPickerAction.QueryChanged -> {
            // The trimmed text is used for matching and searchType, while state.query keeps the
            // untrimmed action.query.
            val query = action.query.trim()

            // A whitespace-only query resets the filter to Idle rather than matching every entry.
            val filteredContacts = if (query.isEmpty()) {
                PassengerPickerState3.Idle
            } else {
                // Employees from every group are flattened into one list and matched by
                // truncatedPhone, not a full phone.
                PassengerPickerState3.FilteredContacts(
                    filteredContacts = state.userContacts.filter { contact ->
                        CommonHelpers.phoneNumberMatches(contact.phone, query) ||
                                CommonHelpers.containsWordIgnoreCase(contact.name, query)
                    },
                    filteredEmployee = ArrayList<Any>(state.companiesEmployees.flatMap { group ->
                        group.employees.filter { employee ->
                            CommonHelpers.phoneNumberMatches(employee.truncatedPhone, query) ||
                                    CommonHelpers.containsWordIgnoreCase(employee.fullName, query)
                        }
                    })
                )
            }

            // searchType comes from the trimmed query, so whitespace-only input gives null.
            state.copy(
                query = action.query,
                addContactInfo = detectSearchType(query),
                contentState = filteredContacts
            )
        }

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

    /**
     * Whitespace, parentheses, dash and slash are accepted next to dialable characters, so "(12)
     * 34-56" passes the check.
     */
    private fun detectSearchType(query: String): AddContactInfo? {
        if (query.isEmpty()) return null
        val trimmed = query.trim()
        // A query made only of dialable characters yields NAME, anything else yields PHONE
        val searchType = if (trimmed.all { PhoneNumberUtils.isDialable(it) || it.isWhitespace() || it in "()-/" }) {
            AddContactInfo.SelectNameFromContacts
        } else {
            AddContactInfo.AddPhoneNumber
        }
        return searchType
    }
}

package unnamed

import android.telephony.PhoneNumberUtils

object ContactFilterReducer : ActionReducer<PassengerPickerAction, PassengerPickerScreenState> {

    /**
     * Only QueryChanged filters. ContactsSelectedBatch and CompanyEmployeesLoaded replace the
     * lists without re-running the current query.
     */
    override fun reduce(action: PassengerPickerAction, state: PassengerPickerScreenState): PassengerPickerScreenState = when (action) {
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
                    contacts = state.contacts.filter { contact ->
                        CommonHelpers.phoneNumberMatches(contact.phone, query) ||
                                CommonHelpers.containsWordIgnoreCase(contact.name, query)
                    },
                    companyEmployees = state.companyGroups.flatMap { group ->
                        group.employees.filter { employee ->
                            CommonHelpers.phoneNumberMatches(employee.truncatedPhone, query) ||
                                    CommonHelpers.containsWordIgnoreCase(employee.name, query)
                        }
                    }
                )
            }

            // searchType comes from the trimmed query, so whitespace-only input gives null.
            state.copy(
                query = action.query,
                searchType = detectSearchType(query),
                filter = filteredContacts
            )
        }

        is PassengerPickerAction.ClearQuery -> state.copy(
            query = "",
            filter = PassengerPickerState3.Idle
        )

        is PassengerPickerAction.ContactsLoaded -> state.copy(
            loadedContacts = action.contacts
        )

        is PassengerPickerAction.ContactSelected -> state.copy(
            loadedContacts = state.loadedContacts + action.contact
        )

        is PassengerPickerAction.ContactsSelectedBatch -> state.copy(
            contacts = action.contacts
        )

        is PassengerPickerAction.ContactsPermissionDenied -> state.copy(
            permissionDenied = true
        )

        is PassengerPickerAction.CompanyEmployeesLoaded -> state.copy(
            companyGroups = action.companyGroups,
            filter = PassengerPickerState3.Idle
        )

        is PassengerPickerAction.StartLoadEmployees -> state.copy(
            filter = PassengerPickerState3.Loading
        )

        is PassengerPickerAction.ErrorOccurred -> state.copy(
            filter = PassengerPickerState3.Idle
        )
    }

    /**
     * Whitespace, parentheses, dash and slash are accepted next to dialable characters, so "(12)
     * 34-56" passes the check.
     */
    private fun detectSearchType(query: String): ContactSearchType? {
        if (query.isEmpty()) return null
        val trimmed = query.trim()
        // A query made only of dialable characters yields NAME, anything else yields PHONE
        val searchType = if (trimmed.all { PhoneNumberUtils.isDialable(it) || it.isWhitespace() || it in "()-/" }) {
            ContactSearchType.NAME
        } else {
            ContactSearchType.PHONE
        }
        return searchType
    }
}

package unnamed

import android.telephony.PhoneNumberUtils

// The rest of ContactFilterReducer (src/main/java/unnamed/ContactFilterReducer.kt), as the first commit wrote it: the
// query's filtering. It goes back in place of `is PassengerPickerAction.QueryChanged -> state` once its names are in
// the build. Waiting: CommonHelpers (pending: phoneNumberMatches, containsWordIgnoreCase; the file waits on names in
// no file), ContactSearchType (in no file) and the state's searchType (PassengerPickerState4 has no such field). In
// PassengerPickerState4's names: state.contacts is userContacts, state.companyGroups companiesEmployees, filter
// contentState, and the filtered lists are FilteredContacts(filteredContacts, filteredEmployee). Nothing in the build
// sends QueryChanged: the picker's view is in the build, but its input's text binding (LambdaSwitch case 7) is pending.

/*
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
*/

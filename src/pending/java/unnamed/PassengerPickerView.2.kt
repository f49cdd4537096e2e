package unnamed

// The rest of PassengerPickerView (src/main/java/unnamed/PassengerPickerView.kt), as the first commit wrote it. Waiting
// on names in no file:
// - (the picker's loader, PassengerPickerReducer, stands in the main file, built and registered while resumed;
//   its passengerApi is read from the view's scope, not through PassengerApiDelegate/ServiceLocator, and its
//   PassengerPickerViewModel is the previous contacts' store);
// - the rows' taps (PassengerPickerCallback, in no file; in the build the adapter's listener, which picks a previous
//   contact's row: RideClickListener case 4, PreviousContactItem.pick): a device contact's row would send
//   ChatInputAction.ContactSelected, whose handling (PassengerPickerReducer.2.kt) waits on names in no file; what an
//   employee's row sends is in no file. The list's style (ListStyles), touch (PassengerContactsTouchListener)
//   and spacing (PassengerPickerDecoration, over PassengerPickerItem.Space.VIEW_TYPE, which is
//   PassengerPickerSpaceItem's layout);
// - the clear: ChatInputAction.ClearText (the build's PassengerPickerAction.ClearQuery clears the picker's query, but
//   nothing of the build writes the query back into the field);
// - the dialogs: ChatInputState.dialogState and showDialog;
// - the search's rows (the permission, previous contacts', employees' and device contacts' rows are in, with
//   ContactPickerHelper's idAssigner, duplicateNames and contactCell; HeaderItem is PassengerPickerHeaderItem,
//   EmployeeItem EmployeePickerItem, ContactCellModel ContactViewModel, SpaceItem PassengerPickerSpaceItem, ContactItem
//   written; a previous contact's row takes the picker's board and ride context for ContactPickerHelper's kind and
//   previousContactBadge, in no file);
//   AddContactItem (pending: AddContactViewHolder; its constructor takes a name, an AddContactInfo and a compact flag
//   where the view gives the search request, the companies and forceContactRequest). The search's rows are not reached: nothing sends QueryChanged (LambdaSwitch case 7, the
//   input's text binding, is pending) and the query filter (ContactFilterReducer.2.kt) is pending.
// The permission row's line below stands in the build as NoPermissionItem(contactStatus = permission.toContactStatus()).

/* Fields:
    private val itemSpacing: Int = context.dpToPx(16)

    private val listAdapter: ItemsAdapter<ChatMessageViewHolder> = ItemsAdapter<ChatMessageViewHolder>(true).apply {
        callback = PassengerPickerCallback(this@PassengerPickerView)
    }

*/

/* In init, the list's set-up:
        ListStyles.apply(contactList)
        contactList.setHasFixedSize(true)
        contactList.layoutManager = LinearLayoutManager(contactList.context)
        contactList.adapter = listAdapter
        contactList.hideKeyboardOnScroll(activity)
        contactList.addOnItemTouchListener(
            PassengerContactsTouchListener(
                contactList,
                { true },
                { nameOrPhoneInput.editText.hideKeyboard() },
            ),
        )
        // No gap at position 0 or right after a Space item, so a SpaceItem never gets extra
        // spacing on top of it.
        contactList.addItemDecoration(PassengerPickerDecoration(itemSpacing) { position ->
            position > 0 && listAdapter.getItemViewType(position - 1) != PassengerPickerItem.Space.VIEW_TYPE
        })
*/

/* In init, the clear:
        clearButton.setOnClickListener { dispatch(ChatInputAction.ClearText) }
*/

/* In init, after the input's binding:
        selectAndObserve(
            owner = this,
            selector = { it.chatInput.content },
            onUpdate = ::onContentStateChanged,
        )

        // showDialog runs only when dialogState changes, not on every chatInput update.
        selectAndObserveDiff(
            owner = this,
            selector = { it.chatInput },
            distinct = ChatInputState::dialogState,
            onUpdate = { dialogState -> showDialog(dialogState) },
        )
*/

/* onContentStateChanged's Contacts and Search branches (in the build: PassengerPickerState2's), inside with(itemBuilder):
                is PassengerPickerState.Contacts -> {
                    contactList.visibility = View.VISIBLE
                    progressView.visibility = View.GONE
                    // Section order is previous contacts, then employees per company, then device
                    // contacts per letter, then the permission item.
                    val items = buildList {
                        (the previous contacts' and the employees' sections stand in the main file; the previous
                        contacts' rows there take no kind and badge:)
                                        PreviousContactItem(
                                            contact,
                                            chatContextDetails.kind(),
                                            previousContactBadge(chatContextDetails),
                                            idAssigner.idFor(contact),
                                        )
                        (the device contacts' section stands in the main file, over state.userContacts)
                        // Appended whenever access is not GRANTED, even when contacts are listed
                        // above.
                        if (state.permissionStatus != PermissionStatus.GRANTED) {
                            add(
                                NoPermissionItem(
                                    permissionStatus = state.permissionStatus,
                                    id = idAssigner.idFor(NoPermissionItem::class.java),
                                ),
                            )
                        }
                    }
                    listAdapter.submit(items)
                }
                is PassengerPickerState.Search -> {
                    contactList.visibility = View.VISIBLE
                    progressView.visibility = View.GONE
                    listAdapter.submit(
                        buildList {
                            for (employee in state.filteredEmployees) {
                                add(
                                    EmployeeItem(
                                        ContactCellModel(employee.name, employee.phone.replace('*', '\u2022'), false),
                                        employee,
                                        idAssigner.idFor(employee),
                                    ),
                                )
                            }
                            // Duplicates are found across all user contacts, not just the filtered
                            // ones, so the filter does not change the result.
                            val duplicateNames = ContactPickerHelper.duplicateNames(state.userContacts)
                            state.filteredContacts.forEachIndexed { index, contact ->
                                val isFirst = index == 0 && state.filteredEmployees.isEmpty()
                                add(
                                    ContactItem(
                                        ContactPickerHelper.contactCell(contact, context, duplicateNames, isFirst),
                                        contact,
                                        idAssigner.idFor(contact),
                                    ),
                                )
                            }
                            // Always the last row. isEmpty() checks the rows built so far, so it
                            // is true only when nothing matched.
                            add(
                                AddContactItem(
                                    searchRequest = state.query.trim().toString(),
                                    employees = state.companiesEmployees,
                                    forceContactRequest = isEmpty(),
                                    id = idAssigner.idFor(AddContactItem::class.java),
                                ),
                            )
                        },
                    )
                }
            }
        }
*/

package unnamed

// The rest of PassengerPickerView (src/main/java/unnamed/PassengerPickerView.kt), as the first commit wrote it. Waiting
// on names in no file:
// - the adapter's callback (PassengerPickerCallback, in no file; in the build the adapter's listener, which sends each
//   row's tap) and the list's style (ListStyles) (its touch and spacing are in: PassengerPickerListParts.kt);
// - the dialogs: ChatInputState.dialogState and showDialog.
// (The rows of the contacts and the search, with their taps, the loader and the clear stand in the main file; the content's
// selector and the contacts' rows are kept below in the first commit's form, as their joined form stands there.)

/* Fields:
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
*/

/* In init, after the input's binding (the content's selector stands in the main file as passengerPickerContent):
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
            (the Search branch stands in the main file)
*/

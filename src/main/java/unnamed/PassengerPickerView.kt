package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

// The passenger picker over a booking (ActivityPanelLayout's content). Joins: its content, the first commit's
// chatInput.content, is the booking's picker state (AddressResult.PassengerPicker) as passengerPickerContent gives it;
// its PassengerPickerState is PassengerPickerState2 (whose Contacts names the device contacts userContacts); the
// close's ChatInputAction.Cancelled is the back action that closes the booking's picker (EmptyContextHolder);
// DeliveryDetails is ContextDetails.Delivery; the list's rows: HeaderItem is PassengerPickerHeaderItem, SpaceItem
// PassengerPickerSpaceItem, EmployeeItem EmployeePickerItem (an employee's name and phone are its fullName and
// truncatedPhone), ContactCellModel ContactViewModel, PreviousContactItem takes the contact, its board (kind()) and the picker's ride
// context (for the badge; see PreviousContactItem), the device contacts are the state's userContacts; the clear button's visible is its visibility; the picker's loader
// (PassengerPickerReducer) is built over the ApiService of the view's scope (the first commit reads it through
// PassengerApiDelegate from ServiceLocator's graph, SerializableTypeRegistry's component in the build) and, for its
// PassengerPickerViewModel (in no file), the previous contacts' store over the app's preferences, as App's
// PreviousContactsReducer keeps them (its analytics, { }, waits with the branches that read it); it is in the store's
// middlewares while the view is resumed (ScreenLifecycle.Listener and addListener are the holder's LifecycleCallbacks
// and callbacks.add; store.reducers is its middlewares). The permission row is NoPermissionItem (it takes the
// permission as a ContactStatus). The search's rows (folded from PassengerPickerView.2.kt): AddContactItem's arguments
// (searchRequest, employees, forceContactRequest, id) are its name, addContactInfo (the state's, which the query
// filter sets with every non-blank query; the first commit passes the companies there), compact and target. Its other
// lines wait in PassengerPickerView.2.kt: the list's style and the dialogs (ChatInputState.dialogState); its touch
// and spacing are in (PassengerPickerListParts.kt). The clear's ChatInputAction.ClearText (in no file; no state holds the typed text, the
// field does) empties the field, whose watcher sends the empty query.

/**
 * Shows previous contacts, company employees and device contacts for a passenger search. The list
 * follows chatInput.content from the store.
 */
internal class PassengerPickerView(
    activity: Activity,
    container: ViewGroup,
    private val pickerContext: ContextDetails,
) : InflatedViewHolder(container, R.layout.view_passenger_picker), StateBinder {

    private val titleCell: Cell = view.findViewById(R.id.passenger_picker_title)
    private val descriptionView: TextView = view.findViewById(R.id.passenger_picker_description)
    private val closeButton: View = titleCell.findViewById(R.id.cell_close)
    private val nameOrPhoneInput: EditTextCell = view.findViewById(R.id.passenger_picker_name_or_phone)
    private val clearButton: View = nameOrPhoneInput.findViewById(R.id.cell_clear)
    private val contactList: RecyclerView = view.findViewById(R.id.passenger_picker_list)
    private val progressView: View = view.findViewById(R.id.passenger_picker_progress)

    /**
     * Resolved from the view's scope once, when the reducer is built below.
     */
    private val passengerApi: ApiService = findDiComponent(context)!!.request(keyOf<ApiService>()).get() as ApiService

    private val viewModel: PreviousContactsStore = PreviousContactsRepository(PreferencesHolderFactory(PreviousPassengersStoreFactory(context)))

    private val itemSpacing: Int = context.dpToPx(16)

    private val listAdapter: ItemsAdapter<ChatMessageViewHolder> = ItemsAdapter<ChatMessageViewHolder>(true)

    private val itemBuilder = ContactPickerHelper(
        idAssigner = ItemIdAssigner(),
        context = context,
        chatContextDetails = pickerContext,
    )

    init {
        // init list
        contactList.setHasFixedSize(true)
        contactList.layoutManager = LinearLayoutManager(contactList.context)
        contactList.adapter = listAdapter
        // The rows' taps (the first commit's PassengerPickerCallback, in no file; a guess from the actions the picker's
        // loader takes): a previous contact's row picks it, a device contact's and an employee's send it to the
        // loader, the add-contact row submits the typed text.
        listAdapter.listener = { item, view ->
            when (item) {
                is PreviousContactItem -> RideClickListener(4, item).onClick(view)
                is ContactItem -> dispatch(ChatInputAction.ContactSelected(item.contact))
                is EmployeePickerItem -> dispatch(ChatInputAction.SelectedItem(item.listener))
                is AddContactItem -> dispatch(ChatInputAction.AddContact)
            }
        }
        contactList.hideKeyboardOnScroll(activity)
        contactList.addOnItemTouchListener(
            PassengerContactsTouchListener(
                contactList,
                { true },
                { nameOrPhoneInput.editText.hideKeyboard() },
            ),
        )
        // No gap at position 0 or right after a Space item, so a SpaceItem never gets extra
        // spacing on top of it (PassengerPickerItem.Space.VIEW_TYPE is PassengerPickerSpaceItem's layout).
        contactList.addItemDecoration(PassengerPickerDecoration(itemSpacing) { position ->
            position > 0 && listAdapter.getItemViewType(position - 1) != R.layout.item_passenger_picker_space
        })

        // init menu
        closeButton.setOnClickListener { dispatch(EmptyContextHolder) }

        // Only the title differs for delivery. The description is the same in both branches.
        val (title, description) = when (pickerContext) {
            is ContextDetails.Delivery -> Pair(
                R.string.passenger_picker_bottom_sheet_title_delivery,
                R.string.passenger_picker_description,
            )
            else -> Pair(
                R.string.passenger_picker_bottom_sheet_title,
                R.string.passenger_picker_description,
            )
        }
        titleCell.title = context.getString(title)
        descriptionView.setText(description)

        // Focusing the input dispatches Attached. The clear button shows only while the text has a
        // non-blank character.
        bindState(
            owner = this,
            editText = nameOrPhoneInput.editText,
            onFocus = { dispatch(ChatInputAction.Attached) },
            update = { text ->
                clearButton.visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
                // LambdaSwitch case 7 (pending), inline: the typed text is the picker's query, for the picker's ride
                // (its rideContextProvider).
                dispatch(PassengerPickerAction.QueryChanged(pickerContext.rideContext, text.toString()))
            },
        )

        clearButton.setOnClickListener { nameOrPhoneInput.editText.setText("") }

        val reducer = PassengerPickerReducer(
            contactsLoader = ContactsLoader(scope, context),
            api = PassengerPickerApiService(
                scope = scope,
                api = passengerApi,
            ),
            viewModel = viewModel,
            pickerContext = pickerContext,
        )
        val store = StateBinder.store
        // The reducer is registered in the store only while the view is resumed
        callbacks.add(
            object : LifecycleCallbacks {
                // Starts as a no-op, so a pause before the first resume changes nothing.
                private var detach: () -> Unit = {}

                override fun onDestroy() {}

                override fun onPause2() {
                    detach()
                }

                // Register after attaching. Detach undoes these steps in reverse order.
                override fun onResume2() {
                    reducer.attach(store)
                    store.middlewares.add(Pair(Action::class, reducer))
                    detach = {
                        store.middlewares.remove(Pair(Action::class, reducer))
                        reducer.detach()
                    }
                }
            },
        )

        // Without an open picker over the booking there is no content, and the list keeps what it shows.
        selectAndObserve(
            this,
            { it.passengerPickerContent(pickerContext.rideContext, context) },
            { content -> if (content != null) onContentStateChanged(content) },
        )
    }

    private fun onContentStateChanged(state: PassengerPickerState2) {
        with(itemBuilder) {
            when (state) {
                is PassengerPickerState2.Loading -> {
                    contactList.visibility = View.GONE
                    progressView.visibility = View.VISIBLE
                }
                is PassengerPickerState2.Contacts -> {
                    contactList.visibility = View.VISIBLE
                    progressView.visibility = View.GONE
                    // Section order is previous contacts, then employees per company, then device
                    // contacts per letter, then the permission item.
                    val items = buildList<ViewItem<out ChatMessageViewHolder>> {
                        addAll(
                            buildList {
                                // The previous-contacts header and spacer appear only when there
                                // is at least one previous contact.
                                if (state.previousContacts.isNotEmpty()) {
                                    val label = context.getString(R.string.passenger_picker_previous_items_label)
                                    add(PassengerPickerSpaceItem())
                                    add(PassengerPickerHeaderItem(label, idAssigner.idFor(label)))
                                }
                                addAll(
                                    state.previousContacts.map { contact ->
                                        PreviousContactItem(
                                            contact,
                                            if (pickerContext is ContextDetails.Delivery) BoardKind.Delivery() else BoardKind.Panel,
                                            pickerContext.rideContext,
                                            idAssigner.idFor(contact),
                                        )
                                    },
                                )
                            },
                        )
                        addAll(
                            buildList {
                                // Companies with no employees are skipped, so no header is shown
                                // without rows under it.
                                for (company in state.companiesEmployees.filter { it.employees.isNotEmpty() }) {
                                    // Each '*' in the phone is shown as '•', for example "+7***12"
                                    // becomes "+7•••12".
                                    val employees = company.employees.map { employee ->
                                        EmployeePickerItem(
                                            ContactViewModel(employee.fullName, employee.truncatedPhone.replace('*', '\u2022'), false),
                                            employee,
                                            idAssigner.idFor(employee),
                                        )
                                    }
                                    add(PassengerPickerSpaceItem())
                                    add(PassengerPickerHeaderItem(company.companyName, idAssigner.idFor(company.companyName)))
                                    addAll(employees)
                                }
                            },
                        )
                        addAll(
                            buildList {
                                // Duplicates are found across all contacts, so cells can tell
                                // same-named contacts apart.
                                val duplicateNames = ContactPickerHelper.duplicateNames(state.userContacts)
                                // Contacts are grouped under the upper-cased first letter of their name
                                val byLetter = state.userContacts.groupBy(
                                    { contact -> contact.name.take(1).uppercase() },
                                    { contact ->
                                        ContactItem(
                                            ContactPickerHelper.contactCell(contact, context, duplicateNames, false),
                                            contact,
                                            idAssigner.idFor(contact),
                                        )
                                    },
                                )
                                // groupBy keeps first-appearance order, so letters follow the
                                // order of state.contacts.
                                for ((letter, letterItems) in byLetter) {
                                    add(PassengerPickerSpaceItem())
                                    add(PassengerPickerHeaderItem(letter, idAssigner.idFor(letter)))
                                    addAll(letterItems)
                                }
                            },
                        )
                        // Appended whenever access is not GRANTED, even when contacts are listed
                        // above.
                        if (state.permissionStatus != PermissionStatus.Granted) {
                            add(
                                NoPermissionItem(
                                    contactStatus = state.permissionStatus.toContactStatus(),
                                    id = idAssigner.idFor(NoPermissionItem::class.java),
                                ),
                            )
                        }
                    }
                    listAdapter.submit(items)
                }
                is PassengerPickerState2.Search -> {
                    contactList.visibility = View.VISIBLE
                    progressView.visibility = View.GONE
                    listAdapter.submit(
                        buildList<ViewItem<out ChatMessageViewHolder>> {
                            for (employee in state.filteredEmployees) {
                                add(
                                    EmployeePickerItem(
                                        ContactViewModel(employee.fullName, employee.truncatedPhone.replace('*', '\u2022'), false),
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
                                    name = state.query.trim(),
                                    addContactInfo = checkNotNull(state.addContactInfo),
                                    compact = isEmpty(),
                                    target = idAssigner.idFor(AddContactItem::class.java),
                                ),
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Hide the keyboard before the base class handles the pause.
     */
    override fun onPause() {
        nameOrPhoneInput.editText.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume() on every resume, not only the first.
        dispatch(ChatInputAction.Attached)
    }
}

package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.FirstAndLastName
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact
import com.ixratia.app.obj.UserCompany
import com.ixratia.commons.remote.errors.toError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The passenger picker's loader: the view (PassengerPickerView) builds it and has it in the store's middlewares while
 * it is resumed. Joined to the build's names: ActionReducer -> ReduxComponent<Action, AppState> (it dispatches);
 * PassengerPickerAction.Init -> ChatInputAction.Attached (the view sends it on each resume and on the input's focus);
 * the constructor's loader, employeesLoader and previousContactsRepository -> the view's contactsLoader, api
 * (PassengerPickerApiService) and viewModel (the previous contacts' store); PickerAction/PassengerPickerState ->
 * Action/AppState; pickerState.permissions.contacts -> permissionState.contacts (PermissionStatus.Denied(isPermanent) ->
 * NotGranted(deniedByUser)); currentUser -> getOrderUser(); pickerContext.selection() -> the booking's picker state
 * (AddressResult.PassengerPicker); Company -> UserCompany; load -> getContacts; the commands:
 * ShowPreviousContacts -> PassengerPickerAction.ContactsLoaded, ShowEmployeesLoading -> StartLoadEmployees,
 * SetCompanies(CompanyEmployees(0)) -> CompanyEmployeesLoaded(ListHolder()); emit(PermissionEvent.RequestContacts) ->
 * the contacts' PermissionRequest (as the permission row's link asks); PermissionAction.ContactsPermissionChanged and
 * PermissionsChanged -> PermissionResult.ContactsResult and Update (AppPermission.CONTACTS -> PermissionType.CONTACTS);
 * UserAction.UserUpdated -> ProfileAction.UserUpdated; the jobs (launchJob with their callbacks, LambdaAdapter case 10
 * and ActionLambda case 5) written inline. Folded from PassengerPickerReducer.2.kt: a device contact's row
 * (PassengerPickerAction.ContactSelected -> ChatInputAction.ContactSelected; FirstAndLastNameCallback, ActionFunction3
 * case 2, and the job's reference inline; FirstAndLastNameTask -> FirstAndLastNameLambda; nameFormatter.format ->
 * CompositeHelper.formatDisplayName) and the typed text's Submit (-> ChatInputAction.AddContact, the add-contact row's
 * tap: a guess by shape, both carry nothing). Joins (guesses by shape): PickerOutput.PassengerPicked(name, phone,
 * false, context, analytics) -> UiAction.EditPassengerInfo (it opens the contact sheet on them); PickerAnalytics.Event
 * (analyticsScreen, PickerOrigin.ContactList / ManualInput) -> SelectionSpec.Pair(board, SelectionMode.Contacts /
 * TypeIn), the board as PreviousContactItem's; pickerContext.selection() -> the booking's picker state, its text the
 * query, its kind addContactInfo (as ContactFilterReducer sets it). An employee's row (ChatInputAction.SelectedItem)
 * is handled by a written branch. A contact of the device's own contact picker (DeviceContactPicked, written in
 * ChatInputAction; nothing sends it): ContactResolved(ContactInfo(name, phone, id), null, context) ->
 * ChatInputAction.AnalyticsAttached(PassengerContact(name, phone), null, context) (the build's passenger has no id),
 * nameFormatter.format -> CompositeHelper.formatDisplayName.
 */
internal class PassengerPickerReducer(
    private val contactsLoader: ContactsLoader,
    private val api: PassengerPickerApiService,
    private val viewModel: PreviousContactsStore,
    val pickerContext: ContextDetails,
) : ReduxComponent<Action, AppState>() {

    /**
     * Returns true when this reducer consumes the action; permission and user updates return false
     * even after acting on them.
     */
    override fun isRelevant(action: Action, state: AppState): Boolean {
        val pickerState = state
        return when (action) {
            ChatInputAction.Attached -> {
                // Throws IllegalArgumentException when there is no current user or it has no id.
                val userId = requireNotNull(pickerState.getOrderUser()?.id)
                val previousContacts: List<PreviousContact> = viewModel.getContacts(userId)
                dispatch(PassengerPickerAction.ContactsLoaded(pickerContext.rideContext, previousContacts))

                // A permanent denial asks nothing; only a non-permanent denial requests contacts
                // again.
                when (val contactsState = pickerState.permissionState.contacts) {
                    PermissionStatus.Granted -> loadContacts()

                    is PermissionStatus.NotGranted -> {
                        if (!contactsState.deniedByUser) {
                            AppEvents.dispatch(PermissionRequest(ContactsDestination))
                        }
                    }

                    else -> Unit
                }

                // The employee check runs after contact loading has been started.
                val business = picker(pickerState)
                checkEmployees(business, pickerState.getOrderUser()?.companies)
                true
            }

            is ChatInputAction.ContactSelected -> {
                val analyticsEvent = SelectionSpec.Pair(analyticsScreen(), SelectionMode.Contacts)
                val contact: Contact = action.contact
                val contactId = contact.id
                // The name lookup replaces one still running; its callback (FirstAndLastNameCallback) opens the
                // contact sheet on the contact.
                contactsLoader.getFirstAndLastNameJob?.cancel()
                contactsLoader.getFirstAndLastNameJob = contactsLoader.scope.launch {
                    runCatching { FirstAndLastNameLambda(contactsLoader, contactId)() }
                        .onSuccess { name ->
                            // The display name combines the contact's name with the looked-up first and last name.
                            val formattedName = CompositeHelper.formatDisplayName(contact.name, name)
                            dispatch(UiAction.EditPassengerInfo(formattedName, contact.phone, false, pickerContext.rideContext, analyticsEvent))
                        }
                        .onFailure {
                            if (it is CancellationException) throw it
                            // On failure the error is logged and the contact's own name and phone are
                            // dispatched, so the passenger edit still opens.
                            Logger.error("Error while loading first and last name")
                            dispatch(UiAction.EditPassengerInfo(contact.name, contact.phone, false, pickerContext.rideContext, analyticsEvent))
                        }
                }
                true
            }

            is ChatInputAction.DeviceContactPicked -> {
                val phoneNumber = action.contact

                // The name is split on single spaces: "Ann Marie Lee" gives first "Ann" and last
                // "Lee", and the middle parts are dropped.
                val phoneNumbersSplits = phoneNumber.name.split(" ")

                val firstName = phoneNumbersSplits.first()
                // A one-word name gives a null last name.
                val lastName =
                    if (phoneNumbersSplits.size > 1) {
                        phoneNumbersSplits.last()
                    } else {
                        null
                    }

                val name = FirstAndLastName(firstName, lastName)

                // The formatter gets both the raw full name and its parsed parts.
                val formattedName = CompositeHelper.formatDisplayName(phoneNumber.name, name)

                dispatch(
                    ChatInputAction.AnalyticsAttached(
                        PassengerContact(formattedName, phoneNumber.phone),
                        null,
                        pickerContext.rideContext
                    )
                )
                true
            }

            ChatInputAction.AddContact -> {
                // Submit needs a current selection with a kind; without one it throws
                // IllegalArgumentException.
                val pickedContact = requireNotNull(picker(pickerState))
                val text = pickedContact.query.trim()
                val analyticsEvent = SelectionSpec.Pair(analyticsScreen(), SelectionMode.TypeIn)
                val kind = requireNotNull(pickedContact.addContactInfo)
                dispatch(
                    when (kind) {
                        AddContactInfo.AddPhoneNumber -> UiAction.EditPassengerInfo(
                            text,
                            null,
                            false,
                            pickerContext.rideContext,
                            analyticsEvent
                        )

                        AddContactInfo.SelectNameFromContacts -> UiAction.EditPassengerInfo(
                            null,
                            text,
                            false,
                            pickerContext.rideContext,
                            analyticsEvent
                        )
                    }
                )
                true
            }

            is ChatInputAction.SelectedItem -> {
                // Written (no file holds an employee's pick): the employee is the booking's passenger, its id as the
                // contact's third field, as a previous contact's pick passes its employee id.
                val employee = action.employee
                dispatch(
                    ChatInputAction.AnalyticsAttached(
                        PassengerContact(employee.fullName, employee.truncatedPhone, employee.id),
                        null,
                        pickerContext.rideContext
                    )
                )
                true
            }

            is PermissionResult.ContactsResult -> {
                val contactsState = pickerState.permissionState.contacts
                // Contacts load only on a change into Granted; a state that is already Granted
                // does not reload.
                if (contactsState != PermissionStatus.Granted &&
                    action.result == PermissionStatus.Granted
                ) {
                    loadContacts()
                }
                false
            }

            is PermissionResult.Update -> {
                val contactsState = pickerState.permissionState.contacts
                // This is the same change check, read from the permission map; a missing CONTACTS
                // key gives null and skips loading.
                if (contactsState != PermissionStatus.Granted &&
                    action.permissions[PermissionType.CONTACTS] == PermissionStatus.Granted
                ) {
                    loadContacts()
                }
                false
            }

            is ProfileAction.UserUpdated -> {
                val switchers = picker(pickerState)

                if (FeatureToggles.get("employees").isEnabled && switchers != null) {
                    val extendedUser = action.extendedUser
                    val user = extendedUser.user
                    val companyIds = switchers.companiesEmployees.map { it.companyId }
                    val adminCompanyIds = user.companies
                        ?.filter { company -> company.admin }
                        ?.map { company -> company.id }
                    // List equality depends on order; a null admin list never matches, so
                    // employees are checked again.
                    if (companyIds != adminCompanyIds) {
                        checkEmployees(switchers, extendedUser.user.companies)
                    }
                }
                false
            }

            else -> false
        }
    }

    /** The board the picker serves, for the analytics of a pick: a delivery's recipient, or a ride's passenger. */
    private fun analyticsScreen(): BoardKind =
        if (pickerContext is ContextDetails.Delivery) BoardKind.Delivery() else BoardKind.Panel

    /** The picker's state over the booking of the picker's ride (null once the picker is closed). */
    private fun picker(state: AppState): PassengerPickerState4? =
        (state.getRideStateAsActive(pickerContext.rideContext)?.modalState as? AddressResult.PassengerPicker)?.state

    /** The device contacts, read off the main thread; a new load replaces one still running. */
    private fun loadContacts() {
        cancelContactsLoad()
        contactsLoader.loadContactsJob = contactsLoader.scope.launch {
            // The result holds either the contact list or a failure: the contacts are dispatched, a failure is only
            // logged.
            runCatching { LoadContactsCoroutine(contactsLoader)() }
                .onSuccess { contacts -> dispatch(PassengerPickerAction.ContactsSelectedBatch(pickerContext.rideContext, contacts)) }
                .onFailure { Logger.error("Error while loading contacts") }
        }
    }

    private fun cancelContactsLoad() {
        contactsLoader.loadContactsJob?.cancel()
    }

    /**
     * Does nothing when the toggle is off or there is no selection.
     */
    fun checkEmployees(
        business: PassengerPickerState4?,
        companies: List<UserCompany>?
    ) {
        if (!FeatureToggles.get("employees").isEnabled) return
        if (business == null) return

        if (!companies.isNullOrEmpty() && companies.any { it.admin }) {
            val employees = business.companiesEmployees.map { it.employees }
            // Loading is shown only when every company's employee list is empty, which is also
            // true when there are no companies.
            if (employees.all { it.isEmpty() }) {
                dispatch(PassengerPickerAction.StartLoadEmployees(pickerContext.rideContext))
            }

            api.scope.launch {
                // A successful value is dispatched as loaded employees, a failure as the picker's error.
                runCatching { api.getCompaniesEmployees() }
                    .onSuccess { companiesEmployees ->
                        dispatch(PassengerPickerAction.CompanyEmployeesLoaded(pickerContext.rideContext, companiesEmployees))
                    }
                    .onFailure { throwable ->
                        dispatch(PassengerPickerAction.ErrorOccurred(pickerContext.rideContext, throwable.toError()))
                    }
            }
            return
        }

        // Users who are not admin of any company get a single CompanyEmployees(0) entry in place
        // of loaded employees.
        dispatch(
            PassengerPickerAction.CompanyEmployeesLoaded(
                pickerContext.rideContext,
                listOf(ListHolder())
            )
        )
    }
}

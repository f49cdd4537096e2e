package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact
import com.ixratia.app.obj.UserCompany
import com.ixratia.commons.remote.errors.toError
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
 * and ActionLambda case 5) written inline. The device contact's pick, DeviceContactPicked and Submit wait in
 * PassengerPickerReducer.2.kt (nothing sends them yet).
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

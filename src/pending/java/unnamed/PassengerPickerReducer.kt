// Pending: nothing in the build or in src/pending reaches it. No file calls this constructor (a ContactsLoader, an
// EmployeesLoader, a PreviousContactsRepository, a NameFormatter, a PassengerPickerContext): the picker view
// (PassengerPickerView.2.kt) builds a PassengerPickerReducer of other arguments (a ContactsLoader, a
// PassengerPickerApiService, a PassengerPickerViewModel, analytics, a context), whose class no file holds. Its actions
// (PassengerPickerAction.Init, DeviceContactPicked, Submit, ContactResolved, a ContactSelected carrying a device
// Contact) are in no file and nothing sends them (the build's PassengerPickerAction has other cases). Also in no file:
// ContactsLoader, EmployeesLoader, NameFormatter, PassengerPickerContext, PickerAction, PassengerPickerCommand,
// PickerOutput, PickerAnalytics/PickerOrigin, BusinessSelection, PermissionEvent, PermissionAction's contacts changes,
// the job callbacks/tasks (ContactsLoadedCallback, LoadContactsTask, FirstAndLastNameCallback/Task, LoadEmployeesTask,
// EmployeesLoadedCallback). PreviousContactsRepository is in the build (PreviousContactsReducer fills it; load -> its
// getContacts once this comes in).
package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.FirstAndLastName
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact
import com.ixratia.app.obj.Company
import com.ixratia.app.obj.ExtendedUser

internal class PassengerPickerReducer(
    private val loader: ContactsLoader,
    private val employeesLoader: EmployeesLoader,
    private val previousContactsRepository: PreviousContactsRepository,
    private val nameFormatter: NameFormatter,
    private val pickerContext: PassengerPickerContext
) : ActionReducer() {

    /**
     * Returns true when this reducer consumes the action; permission and user updates return false
     * even after acting on them.
     */
    override fun reduce(action: Action, state: State): Boolean {
        // Both casts throw ClassCastException for actions or states of another type.
        val pickerAction = action as PickerAction
        val pickerState = state as PassengerPickerState
        return when (pickerAction) {
            PassengerPickerAction.Init -> {
                // Throws IllegalArgumentException when there is no current user or it has no id.
                val userId = requireNotNull(currentUser(pickerState)?.id)
                val previousContacts: List<PreviousContact> = previousContactsRepository.load(userId)
                dispatch(PassengerPickerCommand.ShowPreviousContacts(pickerContext.rideContext(), previousContacts))

                // A permanent denial asks nothing; only a non-permanent denial requests contacts
                // again.
                when (val contactsState = pickerState.permissions.contacts) {
                    PermissionStatus.Granted -> {
                        loader.scope.launchJob(
                            ContactsLoadedCallback(10, this),
                            JobReference(loader::loadContactsJob),
                            block = LoadContactsTask(loader, null)
                        )
                    }

                    is PermissionStatus.Denied -> {
                        if (!contactsState.isPermanent) {
                            emit(PermissionEvent.RequestContacts)
                        }
                    }
                }

                // The employee check runs after contact loading has been started.
                val business = pickerContext.selection().invoke(pickerState)
                checkEmployees(business, currentUser(pickerState)?.companies)
                true
            }

            is PassengerPickerAction.ContactSelected -> {
                val analyticsEvent = PickerAnalytics.Event(analyticsScreen(pickerContext), PickerOrigin.ContactList)
                val contact: Contact = pickerAction.contact
                val contactId = contact.id
                loader.scope.launchJob(
                    FirstAndLastNameCallback(this, contact, analyticsEvent, 2),
                    JobReference(loader::getFirstAndLastNameJob),
                    block = FirstAndLastNameTask(loader, contactId, null)
                )
                true
            }

            is PassengerPickerAction.DeviceContactPicked -> {
                val phoneNumber = pickerAction.contact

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
                val formattedName = nameFormatter.format(phoneNumber.name, name)

                dispatch(
                    PassengerPickerAction.ContactResolved(
                        ContactInfo(formattedName, phoneNumber.phone, phoneNumber.id),
                        null,
                        pickerContext.rideContext()
                    )
                )
                true
            }

            is PassengerPickerAction.Submit -> {
                // Submit needs a current selection with a kind; without one it throws
                // IllegalArgumentException.
                val pickedContact = requireNotNull(pickerContext.selection().invoke(pickerState))
                val text = pickedContact.text.trim().toString()
                val analyticsEvent = PickerAnalytics.Event(analyticsScreen(pickerContext), PickerOrigin.ManualInput)
                val kind = requireNotNull(pickedContact.kind)
                dispatch(
                    when (kind.ordinal) {
                        0 -> PickerOutput.PassengerPicked(
                            text,
                            null,
                            false,
                            pickerContext.rideContext(),
                            analyticsEvent
                        )

                        1 -> PickerOutput.PassengerPicked(
                            null,
                            text,
                            false,
                            pickerContext.rideContext(),
                            analyticsEvent
                        )

                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                true
            }

            is PermissionAction.ContactsPermissionChanged -> {
                val contactsState = pickerState.permissions.contacts
                // Contacts load only on a change into Granted; a state that is already Granted
                // does not reload.
                if (contactsState != PermissionStatus.Granted &&
                    pickerAction.permission == PermissionStatus.Granted
                ) {
                    loader.scope.launchJob(
                        ContactsLoadedCallback(10, this),
                        JobReference(loader::loadContactsJob),
                        block = LoadContactsTask(loader, null)
                    )
                }
                false
            }

            is PermissionAction.PermissionsChanged -> {
                val contactsState = pickerState.permissions.contacts
                // This is the same change check, read from the permission map; a missing CONTACTS
                // key gives null and skips loading.
                if (contactsState != PermissionStatus.Granted &&
                    pickerAction.permissions[AppPermission.CONTACTS] == PermissionStatus.Granted
                ) {
                    loader.scope.launchJob(
                        ContactsLoadedCallback(10, this),
                        JobReference(loader::loadContactsJob),
                        block = LoadContactsTask(loader, null)
                    )
                }
                false
            }

            is UserAction.UserUpdated -> {
                val switchers = pickerContext.selection().invoke(pickerState)

                if ((FeatureToggles.get("employees") as FeatureToggle).isEnabled() && switchers != null) {
                    val extendedUser: ExtendedUser = pickerAction.user
                    val user = extendedUser.user
                    val companyIds = switchers.companyEmployees.map { it.companyId }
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

    /**
     * Does nothing when the toggle is off or there is no selection.
     */
    fun checkEmployees(
        business: BusinessSelection?,
        companies: List<Company>?
    ) {
        if (!(FeatureToggles.get("employees") as FeatureToggle).isEnabled()) return
        if (business == null) return

        if (!companies.isNullOrEmpty() && companies.any { it.admin }) {
            val employees = business.companyEmployees.map { it.employees }
            // Loading is shown only when every company's employee list is empty, which is also
            // true when there are no companies.
            if (employees.all { it.isEmpty() }) {
                dispatch(PassengerPickerCommand.ShowEmployeesLoading(pickerContext.rideContext()))
            }

            employeesLoader.scope.launchJob(
                EmployeesLoadedCallback(5, this),
                block = LoadEmployeesTask(employeesLoader, null)
            )
            return
        }

        // Users who are not admin of any company get a single CompanyEmployees(0) entry in place
        // of loaded employees.
        dispatch(
            PassengerPickerCommand.SetCompanies(
                pickerContext.rideContext(),
                listOf(CompanyEmployees(0))
            )
        )
    }
}

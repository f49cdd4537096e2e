package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact
import com.ixratia.app.obj.UserCompany
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.backend.BackendServer
import java.time.Instant

// The passenger picker over a booking (the confirmation's passenger row without a passenger): on opening, its loader
// (PassengerPickerReducer, which the picker's view registers) fills it with the user's previous contacts and, for a
// company admin, the companies' employees from the server.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = PassengerPickerTest.AdminApp::class)
class PassengerPickerTest {

    /** The booked ride of user u1, admin of the company c1. */
    class AdminApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val home = bookedRideScreen(null)
            val user = home.userState.user.copy(companies = listOf(UserCompany("c1", "Acme", true)))
            return ReduxStore(appStateOf(home.copy(userState = home.userState.copy(user = user))), appReducer, Action::class, null)
        }
    }

    /** The same booked ride, the contacts permission granted. */
    class ContactsApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(bookedRideScreen(null)).copy(permissionState = PermissionState(contacts = PermissionStatus.Granted)),
                appReducer, Action::class, null)
    }

    /** The device's contacts: one phone row each, in the columns the picker asks for; Carl Dunn's structured name. */
    class DeviceContacts : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            android.database.MatrixCursor(projection).apply {
                if (uri == android.provider.ContactsContract.Data.CONTENT_URI) {
                    if (args?.last() == "7") addRow(arrayOf<Any?>("Carl", "Dunn"))
                } else {
                    addRow(arrayOf<Any?>(7L, "Carl Dunn", "+447700900321", 2, null))
                    addRow(arrayOf<Any?>(8L, "Dora Fox", "+447700900654", 0, "Work phone"))
                }
            }
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val server = BackendServer.start(0)
    private lateinit var home: android.view.View
    private val events = mutableListOf<Any>()
    private val subscription = AppEvents.events.subscribe { events += it }

    @After
    fun stop() {
        subscription.dispose()
        server.stop()
        forgetDefaultStore()
    }

    /** Opens the picker with the server's API for [token], the actions that reach the store going to [seen]. */
    private fun openPicker(token: String, seen: MutableList<Action> = mutableListOf()): ReduxStore<AppState, Action> {
        val app = RuntimeEnvironment.getApplication() as StoreTestApp
        prepareAppForHomeScreen(app)
        val store = app.store()
        recordMiddlewareActions(store, seen)
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }
        val home = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
            module.definitions[DependencyKey.ByClass(ApiService::class)] = Definition(singletonScope, emptyList()) { server.api("v6/", ApiService::class.java, token) }
        }
        findById(home, R.id.confirmation_sheet_action_passenger)!!.performClick()
        this.home = home
        return store
    }

    /** The titles of the picker list's rows (a section's title, a row cell's title), as laid out on a phone's screen. */
    private fun listedTitles(): List<String> {
        val list = findById(home, R.id.passenger_picker_list) as androidx.recyclerview.widget.RecyclerView
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
            when (row) {
                is com.ixratia.uilib.components.Cell -> row.title?.toString()
                is android.widget.TextView -> row.text.toString()
                else -> null
            }
        }
    }

    /** Taps the list's row titled [title]. */
    private fun tapRow(title: String) {
        listedTitles()
        val list = findById(home, R.id.passenger_picker_list) as androidx.recyclerview.widget.RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { (it as? com.ixratia.uilib.components.Cell)?.title?.toString() == title }.performClick()
    }

    /** Types [text] into the picker's name-or-phone field. */
    private fun type(text: String) {
        (findById(home, R.id.passenger_picker_name_or_phone) as com.ixratia.uilib.components.EditTextCell).editText.setText(text)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    private fun ReduxStore<AppState, Action>.picker() =
        (state.getRideStateAsActive(RideContext.Default)?.modalState as AddressResult.PassengerPicker).state

    @Test
    fun openingThePickerLoadsThePreviousContactsAndTheCompanysEmployees() {
        val admin = runBlocking { server.signIn() }
        server.employ(admin, "c1", "Acme", true)
        val employee = runBlocking {
            val session = server.api("auth/passengers/v1/", SessionApi::class.java)
            val id = session.createSession(SessionCreateBody(null, "+447700900789"), "attestation").sessionId
            session.submitPin(SessionPinBody(server.pinOf(id)), id).token.access
        }
        runBlocking { server.api("v6/", ApiService2::class.java, employee).updateUser(ChangeUserBody(UserPayload(first_name = "Bea", last_name = "Stone")), null) }
        server.employ(employee, "c1", "Acme", false)
        val kept = PreviousContact("Anna Lee", "+447700900555", FlightTime(Instant.parse("2026-01-02T10:00:00Z")), null)
        PreviousContactsRepository(PreferencesHolderFactory(PreviousPassengersStoreFactory(RuntimeEnvironment.getApplication()))).addContact("u1", kept)

        val store = openPicker(admin)
        idleUntil { store.picker().companiesEmployees.any { it.employees.isNotEmpty() } }

        assertEquals(listOf(kept), store.picker().previousContacts)
        val acme = store.picker().companiesEmployees.single()
        assertEquals("Acme" to "c1", acme.companyName to acme.companyId)
        assertEquals(listOf("Bea Stone" to "+4*********89"), acme.employees.map { it.fullName to it.truncatedPhone })
        assertEquals(PassengerPickerState3.Idle, store.picker().contentState)
        // The list shows them, each section under its title.
        val label = home.context.getString(R.string.passenger_picker_previous_items_label)
        assertEquals(listOf(label, "Anna Lee", "Acme", "Bea Stone"), listedTitles().take(4))
        // The contacts permission, neither granted nor turned down for good, is asked for.
        assertEquals(listOf(PermissionRequest(ContactsDestination)), events.filterIsInstance<PermissionRequest>())
    }

    /** With the contacts permission granted, the device's contacts are read into the picker and listed; no permission is asked. */
    @Test
    @Config(application = ContactsApp::class)
    fun withTheContactsPermissionTheDevicesContactsAreRead() {
        org.robolectric.Robolectric.buildContentProvider(DeviceContacts::class.java).create(android.provider.ContactsContract.AUTHORITY)
        val store = openPicker("none")
        idleUntil { store.picker().userContacts.isNotEmpty() }

        assertEquals(
            listOf(Contact(7, "Carl Dunn", "+447700900321", 2, null), Contact(8, "Dora Fox", "+447700900654", 0, "Work phone")),
            store.picker().userContacts,
        )
        assertEquals(emptyList<Any>(), events.filterIsInstance<PermissionRequest>())
        // Listed under their first letters.
        assertEquals(listOf("C", "Carl Dunn", "D", "Dora Fox"), listedTitles())
    }

    /** While the employees load the picker shows its loading; a refused load ends it with the server's error. */
    @Test
    fun aRefusedEmployeesLoadEndsTheLoadingWithTheError() {
        val seen = mutableListOf<Action>()
        val store = openPicker("expired", seen)
        assertEquals(PassengerPickerState3.Loading, store.picker().contentState)
        idleUntil { seen.any { it is PassengerPickerAction.ErrorOccurred } }

        val error = seen.filterIsInstance<PassengerPickerAction.ErrorOccurred>().single()
        assertEquals(401, error.errorMessage.code.value)
        assertEquals(listOf(ListHolder()), store.picker().companiesEmployees)
        assertEquals(PassengerPickerState3.Idle, store.picker().contentState)
    }

    /** A previous contact's row picks it: the booking's passenger is that contact and the picker closes. */
    @Test
    fun tappingAPreviousContactMakesItTheBookingsPassenger() {
        val kept = PreviousContact("Anna Lee", "+447700900555", FlightTime(Instant.parse("2026-01-02T10:00:00Z")), "e7")
        PreviousContactsRepository(PreferencesHolderFactory(PreviousPassengersStoreFactory(RuntimeEnvironment.getApplication()))).addContact("u1", kept)
        val store = openPicker("none")
        idleUntil { store.picker().previousContacts.isNotEmpty() }
        tapRow("Anna Lee")
        idleUntil { store.state.getRideStateAsActive(RideContext.Default)?.modalState !is AddressResult.PassengerPicker }

        val booking = store.state.getRideStateAsActive(RideContext.Default)!!
        assertEquals(PassengerContact("Anna Lee", "+447700900555", "e7"), booking.passenger)
    }

    /**
     * Typing filters the device's contacts by a word of the name or the phone's ending, the add-contact row last; an
     * emptied field shows the whole list again.
     */
    @Test
    @Config(application = ContactsApp::class)
    fun typingInTheSearchFiltersTheRows() {
        org.robolectric.Robolectric.buildContentProvider(DeviceContacts::class.java).create(android.provider.ContactsContract.AUTHORITY)
        val store = openPicker("none")
        idleUntil { store.picker().userContacts.isNotEmpty() }

        type("dora ")
        assertEquals(listOf("Dora Fox", "dora"), listedTitles())
        assertEquals(AddContactInfo.AddPhoneNumber, store.picker().addContactInfo)
        type("900 321")
        assertEquals(listOf("Carl Dunn", "900 321"), listedTitles())
        assertEquals(AddContactInfo.SelectNameFromContacts, store.picker().addContactInfo)
        type("Zed")
        assertEquals(listOf("Zed"), listedTitles())
        type(" ")
        assertEquals(listOf("C", "Carl Dunn", "D", "Dora Fox"), listedTitles())
    }

    /** A device contact's row opens the contact sheet on its first name and last initial and its phone. */
    @Test
    @Config(application = ContactsApp::class)
    fun tappingADeviceContactOpensTheContactSheetOnIt() {
        org.robolectric.Robolectric.buildContentProvider(DeviceContacts::class.java).create(android.provider.ContactsContract.AUTHORITY)
        val store = openPicker("none")
        idleUntil { store.picker().userContacts.isNotEmpty() }

        tapRow("Carl Dunn")
        idleUntil { store.state.bottomSheetState is Action4.ContactInfo }
        val sheet = store.state.bottomSheetState as Action4.ContactInfo
        assertEquals("Carl D." to "+447700900321", sheet.name to sheet.phoneNumber)
        assertEquals(RideContext.Default, sheet.rideContext)
    }

    /** The add-contact row opens the contact sheet on the typed text: as the name, or as the phone when it dials. */
    @Test
    @Config(application = ContactsApp::class)
    fun theAddContactRowOpensTheContactSheetOnTheTypedText() {
        org.robolectric.Robolectric.buildContentProvider(DeviceContacts::class.java).create(android.provider.ContactsContract.AUTHORITY)
        val store = openPicker("none")
        idleUntil { store.picker().userContacts.isNotEmpty() }
        type(" Eve Hart ")
        tapRow("Eve Hart")
        assertEquals("Eve Hart" to "", (store.state.bottomSheetState as Action4.ContactInfo).let { it.name to it.phoneNumber })

        type("+44 7700 900111")
        tapRow("+44 7700 900111")
        assertEquals("" to "+44 7700 900111", (store.state.bottomSheetState as Action4.ContactInfo).let { it.name to it.phoneNumber })
    }

    /** An employee's row makes the employee the booking's passenger, by their id, and closes the picker. */
    @Test
    fun tappingAnEmployeeMakesThemTheBookingsPassenger() {
        val admin = runBlocking { server.signIn() }
        server.employ(admin, "c1", "Acme", true)
        val employee = runBlocking {
            val session = server.api("auth/passengers/v1/", SessionApi::class.java)
            val id = session.createSession(SessionCreateBody(null, "+447700900789"), "attestation").sessionId
            session.submitPin(SessionPinBody(server.pinOf(id)), id).token.access
        }
        runBlocking { server.api("v6/", ApiService2::class.java, employee).updateUser(ChangeUserBody(UserPayload(first_name = "Bea", last_name = "Stone")), null) }
        server.employ(employee, "c1", "Acme", false)
        val store = openPicker(admin)
        idleUntil { store.picker().companiesEmployees.any { it.employees.isNotEmpty() } }
        val bea = store.picker().companiesEmployees.single().employees.single()

        tapRow("Bea Stone")
        idleUntil { store.state.getRideStateAsActive(RideContext.Default)?.modalState !is AddressResult.PassengerPicker }
        assertEquals(PassengerContact("Bea Stone", "+4*********89", bea.id), store.state.getRideStateAsActive(RideContext.Default)!!.passenger)
    }
}

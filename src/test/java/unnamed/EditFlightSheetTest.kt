package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.runBlocking
import standin.backend.BackendServer
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit

/**
 * The booking's flight (picked in the airport pickup): the confirmation's time row shows it and opens the edit-flight
 * sheet in the activity's bottom sheet; its delete clears the booking's flight and its number as the meet option, the
 * services are asked again and the row asks for a time.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = EditFlightSheetTest.TestApp::class)
class EditFlightSheetTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val home = bookedRideScreen("pm1")
            val ride = (home.subState as RideListItem.RideItem).rideState
            val booking = (ride.subState as OrderState.BookingState).copy(
                pickupState = SiteState(SearchOrigin.RegularOrigin(flight.pickup), LoadState2.Done),
                flight = flight,
                pickupMeetOption = TravelItem.Flight(flight.fullFlightNumber),
                passenger = PassengerContact("Maria Lopez", "+447700900123"),
            )
            return ReduxStore(appStateOf(home.copy(subState = RideListItem.RideItem(ride.copy(subState = booking)))), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0).apply {
        // leaving today (the search's default date) and landing tomorrow, so not landed whenever the test runs
        val early = LocalDate.now().atTime(LocalTime.of(0, 30)).atZone(ZoneId.of("Europe/London")).toInstant()
        flight("XY", "456", "London", "LHR", early, "Manchester", "MAN", early.plusSeconds(90000))
    }
    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() {
        stopSingleScreenActivity(launch)
        server.stop()
    }

    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private lateinit var store: ReduxStore<AppState, Action>
    private lateinit var activity: SingleScreenActivity
    private lateinit var container: ViewGroup
    private lateinit var sheet: BottomSheet

    /** The booking's confirmation, its time row tapped: the edit-flight sheet opens. */
    private fun openSheet(): ConfirmationAction {
        val app = RuntimeEnvironment.getApplication() as TestApp
        store = (app as RideScreenState3).store()
        val token = runBlocking { server.signIn() }
        activity = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
            module.definitions[DependencyKey.ByClass(FlightsApi::class)] = Definition(singletonScope, emptyList()) { server.api("flights/v2/", FlightsApi::class.java) }
        }.also { launch = it }.get()
        container = activity.window.decorView as ViewGroup
        val row = activity.findViewById<ConfirmationAction>(R.id.confirmation_sheet_action_pickup_time)
        row.performClick()
        idle()
        assertEquals(Action4.EditFlight(RideContext.Default), store.state.bottomSheetState)
        sheet = activity.findViewById(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.frame.visibility)
        return row
    }

    @Test
    fun theFlightRowOpensTheSheetWhoseDeleteClearsTheFlight() {
        val row = openSheet()
        val sent = recordReducedActions(store)
        assertTrue(row.text.toString().endsWith(flight.fullFlightNumber))

        sheet.findViewById<View>(R.id.edit_flight_delete).performClick()
        idle()
        val booking = store.state.getRideStateAsActive(RideContext.Default)!!
        assertNull(booking.flight)
        assertNull(booking.pickupMeetOption)
        assertNull(store.state.bottomSheetState)
        // the services are asked again, for the booking without its flight
        assertTrue(sent.dropWhile { it !is BookingEvent.ClearFlightData }.any { it is ServiceState.Loading })
        idleUntil { row.state == ConfirmationAction.State.NORMAL }
        assertEquals(activity.getString(R.string.confirmation_time_option_asap_rebranded), row.text.toString())
    }

    /** A back press in the search's details step steps back to the flight number (the search's job: RouteOrderFromStartTest). */
    @Test
    fun aBackInTheDetailsStepStepsBackToTheNumber() {
        openDetails()
        store.onReceive(EmptyContextHolder)
        assertTrue(flightState().flowState is FlowState.FlightNumber)
    }

    /**
     * The search's details step shows the booking's passenger, whose name is on the board: the cell opens their info
     * and its clear drops them, the board going back to the user's.
     */
    @Test
    fun theDetailsStepsPassengerCellOpensTheirInfoAndItsClearDropsThem() {
        openSheet()
        sheet.findViewById<View>(R.id.edit_flight_number).performClick()
        idle()
        (findById(container, R.id.flight_number_input) as ReduxEditText).setText("XY456")
        idleUntil { findById(container, R.id.flight_number_submit)!!.isEnabled }
        findById(container, R.id.flight_number_submit)!!.performClick()
        val cell = { findById(container, R.id.flight_details_passenger) }
        idleUntil { cell()?.visibility == View.VISIBLE }
        fun details() = (store.state.getRideStateAsActive(RideContext.Default)!!.modalState as FlightEditState.Editing).flightState.flowState as FlowState.PickupDetails
        assertEquals(AccessState.Passenger, details().welcomeBoard)

        cell()!!.performClick()
        idle()
        assertEquals("Maria Lopez", (store.state.bottomSheetState as Action4.ContactInfo).name)
        cell()!!.findViewById<View>(R.id.cell_clear).performClick()
        idleUntil { cell()?.visibility == View.GONE }
        assertNull(details().passenger)
        assertEquals(AccessState.User, details().welcomeBoard)
    }

    /** The sheet's flight number opens the airport pickup's search over the booking. */
    private fun openSearch() {
        openSheet()
        sheet.findViewById<View>(R.id.edit_flight_number).performClick()
        idle()
    }

    private fun flightState() = (store.state.getRideStateAsActive(RideContext.Default)!!.modalState as FlightEditState.Editing).flightState

    /** The search's other date button opens the date sheet: the days from yesterday on; its confirm picks the one turned to. */
    @Test
    fun theOtherDateSheetsConfirmPicksTheDayTurnedTo() {
        openSearch()
        findById(container, R.id.flight_number_other_date)!!.performClick()
        idle()
        val selector = sheet.findViewById<com.ixratia.commons.ui.timepicker.ScrollSelector>(R.id.select_date_selector)
        val today = LocalDate.now()
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("EEE, d MMM yyyy").format(today.minusDays(1)), selector.displayedValues[0])
        selector.selectedIndex = 5

        sheet.findViewById<View>(R.id.select_date_confirm).performClick()
        idle()
        assertNull(store.state.bottomSheetState)
        assertEquals(SerializableLocalDate(today.plusDays(4)), flightState().customDate)
        assertEquals(DateOption.OtherDate, flightState().dateOption)
    }

    /** The search's flight found: its details step. */
    private fun openDetails(): FlowState.PickupDetails {
        openSearch()
        (findById(container, R.id.flight_number_input) as ReduxEditText).setText("XY456")
        idleUntil { findById(container, R.id.flight_number_submit)!!.isEnabled }
        findById(container, R.id.flight_number_submit)!!.performClick()
        idleUntil { flightState().flowState is FlowState.PickupDetails }
        idle()
        return flightState().flowState as FlowState.PickupDetails
    }

    /** The details step's board opens its change sheet, whose text row opens the text sheet; its done sets the board. */
    @Test
    fun theBoardsTextSheetSetsTheTypedTextOnTheBoard() {
        openDetails()
        findById(container, R.id.flight_details_welcome_board_section)!!.performClick()
        idle()
        sheet.findViewById<View>(R.id.change_welcome_board_text).performClick()
        idle()
        assertEquals(Action4.EditAirportPickupWelcomeBoardText(RideScreen.ConfirmationEditFlight(RideContext.Default), ""), store.state.bottomSheetState)

        sheet.findViewById<com.ixratia.uilib.components.EditTextCell>(R.id.edit_welcome_board_text_input_cell).editText.setText("Dr Lopez")
        idle()
        sheet.findViewById<View>(R.id.edit_welcome_board_text_done).performClick()
        idle()
        assertNull(store.state.bottomSheetState)
        assertEquals(AccessState.Custom("Dr Lopez"), (flightState().flowState as FlowState.PickupDetails).welcomeBoard)
    }

    /** The board's change sheet's passenger row opens the passenger picker over the details step. */
    @Test
    fun theBoardsChangeSheetsPassengerRowOpensThePicker() {
        assertNull(openDetails().modalState)
        findById(container, R.id.flight_details_welcome_board_section)!!.performClick()
        idle()
        sheet.findViewById<View>(R.id.change_welcome_board_passenger).performClick()
        idle()
        assertNull(store.state.bottomSheetState)
        assertEquals(PickerState.PassengerPicker(PassengerPickerState4()), (flightState().flowState as FlowState.PickupDetails).modalState)
    }

    companion object {
        val flight = Flight(
            "f1", "Manchester", null, null, "MAN", "Paris", TimeInstant(Instant.parse("2030-06-01T20:30:00Z")), null, 3600, "CDG",
            "XY", "123", Place.Site(position = GeoPoint(49.0097, 2.5479), name = "Paris, Charles de Gaulle"), 60, Flight.FlightStatus.SCHEDULED,
        )
    }
}

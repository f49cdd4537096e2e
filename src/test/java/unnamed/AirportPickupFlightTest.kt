package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.app.architecture.screens.home.ride.airportpickup.selectflight.FlightCard
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteAction
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import com.ixratia.app.obj.User2
import com.ixratia.app.ui.widget.WelcomeBoardView
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import standin.backend.BackendServer
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * The airport pickup from the catalog's airport button (the pickup being picked): the typed flight number is looked up
 * on the stand-in backend's flight search (GET flights/v2/flights, through AirportPickupStore), the flights found are
 * listed as cards (SelectFlightView, FlightCard) and the one tapped moves the flow to its pickup details
 * (ScheduleReducer); its continue opens the ride's confirmation (RideWelcomeBoardReducer). An unknown number shows the not-found dialog, whose second button leads to the airports.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = AirportPickupFlightTest.TestApp::class)
class AirportPickupFlightTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val catalog = CatalogState(
                CatalogTarget.Pickup,
                CatalogRouteState(listOf(
                    RoutePointState(RoutePointType.PICKUP, "", isSelected = true, addRemoveState = AddRemoveButton.NONE, siteTarget = null, isHidden = false),
                    null, null, null, null,
                )),
                CatalogContentState.Regular, null, null, null, "session",
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna", last_name = "smith")),
                subState = RideListItem.RideItem(RideState2(RideContext.Default, catalogState = catalog)),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0).apply {
        // Two legs under one number, both leaving today and landing tomorrow (so not landed whenever the test runs).
        val early = LocalDate.now().atTime(LocalTime.of(0, 30)).atZone(ZoneId.of("Europe/London")).toInstant()
        flight("XY", "123", "London", "LHR", early, "Manchester", "MAN", early.plusSeconds(88200))
        flight("XY", "123", "Manchester", "MAN", early.plusSeconds(1800), "Paris", "CDG", early.plusSeconds(93600))
    }

    @After
    fun stop() = server.stop()

    private fun openAirportPickup(): Pair<ViewGroup, ReduxStore<AppState, Action>> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        // The covered countries the airports step lists (the stand-in's catalog).
        val coverage = CoverageManager(app, server.api("v6/", ApiService2::class.java), server.api("geosearch/v6/", GeoSearchApiV6::class.java), com.ixratia.app.RuntimeConfig())
        idleUntil { coverage.catalog.isNotEmpty() }
        val container = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(FlightsApi::class)] =
                Definition(singletonScope, emptyList()) { server.api("flights/v2/", FlightsApi::class.java) }
            module.definitions[DependencyKey.ByClass(CoverageManager::class)] = Definition(singletonScope, emptyList()) { coverage }
            module.definitions[DependencyKey.ByClass(GeoSearchApiV6::class)] = Definition(singletonScope, emptyList()) { server.api("geosearch/v6/", GeoSearchApiV6::class.java) }
        }
        // The app's dispatcher (App sets it), which the airport button sends through.
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = app.store().onReceive(action)
        }
        findById(container, R.id.catalog_button_airport)!!.performClick()
        idleUntil { findById(container, R.id.flight_number_input) != null }
        return container to app.store()
    }

    private fun search(container: ViewGroup, number: String) {
        (findById(container, R.id.flight_number_input) as ReduxEditText).setText(number)
        idleUntil { findById(container, R.id.flight_number_submit)!!.isEnabled }
        findById(container, R.id.flight_number_submit)!!.performClick()
    }

    private fun flowState(store: ReduxStore<AppState, Action>) =
        (store.state.getRideCatalog(RideContext.Default)?.modalState as PickLocationState.AirportPickup).subState.flowState

    @Test
    fun aFlightFoundByItsNumberIsPicked() {
        val (container, store) = openAirportPickup()
        search(container, "xy 123")
        idleUntil { cards(container).size == 2 }

        val cards = cards(container)
        assertEquals(listOf("London LHR", "Manchester MAN"), cards.map { text(it, R.id.flight_card_departure_city_and_port) })
        assertEquals("XY\u00A0123", text(cards[1], R.id.flight_card_number))
        cards[1].performClick()
        idleUntil { flowState(store) is FlowState.PickupDetails }

        val picked = (flowState(store) as FlowState.PickupDetails).flight
        assertEquals("Paris", picked.arrival_city)
        assertEquals("Paris, Charles de Gaulle", picked.pickup.name)
        // The details step shows the picked flight and, with no passenger, the user's welcome board.
        idleUntil { findById(container, R.id.flight_details_card) != null }
        assertEquals("Manchester MAN", text(findById(container, R.id.flight_details_card)!!, R.id.flight_card_departure_city_and_port))
        assertEquals("Anna S.", (findById(container, R.id.flight_details_welcome_board_view) as WelcomeBoardView).text)
        assertEquals(View.GONE, findById(container, R.id.flight_details_passenger)!!.visibility)

        // Continue opens the ride's confirmation at the flight's airport, its number as the meet option, the board kept.
        findById(container, R.id.continue_with_flight_details)!!.performClick()
        idleUntil { ride(store).subState is OrderState.BookingState }
        val booking = ride(store).subState as OrderState.BookingState
        assertEquals(picked.pickup, booking.pickupState.site)
        assertEquals(picked, booking.flight)
        assertEquals(TravelItem.Flight("XY\u00A0123"), booking.pickupMeetOption)
        assertEquals(AccessState.User, booking.welcomeBoardState)
        assertNull(ride(store).catalogState)
    }

    /**
     * The details step's board opens its change sheet; its name board switch (or a tap on its cell) turns the board off
     * and on; the booking takes it.
     */
    @Test
    fun theNameBoardSwitchTurnsTheWelcomeBoardOff() {
        val (container, store) = openAirportPickup()
        search(container, "XY123")
        idleUntil { cards(container).size == 2 }
        cards(container)[0].performClick()
        idleUntil { findById(container, R.id.flight_details_card) != null }
        val switch = findById(container, R.id.trail_switch) as android.widget.CompoundButton
        assertTrue(switch.isChecked)
        // The board opens its change sheet (the user's board: no custom text).
        findById(container, R.id.flight_details_welcome_board_section)!!.performClick()
        assertEquals(Action4.ChangeAirportPickupWelcomeBoard(RideScreen.Catalog(RideContext.Default), ""), store.state.bottomSheetState)

        findById(container, R.id.flight_details_name_board_switch)!!.performClick()
        idleUntil { (flowState(store) as FlowState.PickupDetails).welcomeBoard == AccessState.Disabled }
        idleUntil { findById(container, R.id.flight_details_welcome_board_section)!!.visibility == View.GONE }
        assertFalse(switch.isChecked)
        switch.performClick()
        idleUntil { (flowState(store) as FlowState.PickupDetails).welcomeBoard == AccessState.User }
        switch.performClick()

        findById(container, R.id.continue_with_flight_details)!!.performClick()
        idleUntil { ride(store).subState is OrderState.BookingState }
        assertEquals(AccessState.Disabled, (ride(store).subState as OrderState.BookingState).welcomeBoardState)
    }

    /**
     * Opened for an airport picked as the pickup (LocationPickerMiddleware's OpenAirportPickup), the flight number step's
     * link goes on without a flight number: the catalog closes with the airport as the route's pickup.
     */
    @Test
    fun withoutAFlightNumberTheKnownAirportBecomesThePickup() {
        val (container, store) = openAirportPickup()
        val airport = Place.Site(position = GeoPoint(51.47, -0.4543), name = "London, Heathrow", type = Place.Site.TYPE_AIRPORT)
        store.onReceive(CatalogAction.OpenAirportPickup(RideContext.Default, airport, null))
        idleUntil { findById(container, R.id.flight_number_without_number) != null }

        val sent = recordReducedActions(store)
        findById(container, R.id.flight_number_without_number)!!.performClick()
        idleUntil { sent.any { it is CatalogRouteAction.UpdateAndClose } }
        val route = sent.filterIsInstance<CatalogRouteAction.UpdateAndClose>().single().newSiteTargets
        assertEquals("London, Heathrow", route.pickup.site.name)
    }

    /** The other date button asks for a date; once one is picked it shows that date and the search is for it. */
    @Test
    fun theOtherDateButtonShowsThePickedDateWhichTheSearchTakes() {
        val (container, store) = openAirportPickup()
        findById(container, R.id.flight_number_other_date)!!.performClick()
        assertEquals(Action4.SelectDate(null, null), store.state.bottomSheetState)

        val day = LocalDate.now().plusDays(3)
        store.onReceive(FlightTrackingEvent.SelectCustomDate(SerializableLocalDate(day), RideContext.Default))
        val other = findById(container, R.id.flight_number_other_date) as com.ixratia.app.ui.widget.DateButton
        idleUntil { other.isSelected }
        assertEquals(DateFormatting.formatMediumDate(other.context, day), other.date)
        assertFalse(findById(container, R.id.flight_number_today)!!.isSelected)
        search(container, "XY123")
        // Both legs leave today, so none is found on the picked day.
        idleUntil { store.state.popupState != null }
    }

    private fun ride(store: ReduxStore<AppState, Action>) = (store.state.entryState()!!.subState as RideListItem.RideItem).rideState

    @Test
    fun anUnknownFlightShowsTheNotFoundDialogThatLeadsToTheAirports() {
        val (container, store) = openAirportPickup()
        search(container, "XY999")
        idleUntil { store.state.popupState != null }

        val dialog = store.state.popupState as PopupState.TwoButtons
        assertEquals(MessageText.Resource(R.string.flight_tracking_flight_not_found_title), dialog.message.title)
        assertFalse((flowState(store) as FlowState.FlightNumber).isProgressing)
        store.onReceive(dialog.secondary!!.action)
        assertEquals(CitySelection.CurrentCity, (flowState(store) as FlowState.Airports).subState)
        // Back from the airports goes to the flight number.
        store.onReceive(EmptyContextHolder)
        assertEquals(FlowState.FlightNumber(false, null), flowState(store))
        // The modal's back control hides the keyboard the number is typed on.
        idleUntil { findById(container, R.id.flight_number_input) != null }
        val input = findById(container, R.id.flight_number_input)!!
        val keyboard = input.context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        input.requestFocus()
        keyboard.showSoftInput(input, 0)
        findById(findById(container, R.id.modal_view_toolbar)!!, R.id.toolbar_navigation)!!.performClick()
        assertFalse(org.robolectric.Shadows.shadowOf(keyboard).isSoftInputVisible)
    }

    /**
     * The airports step (the not-found dialog's second button) lists the covered cities with airports; a city's row
     * shows its airports, and the airport tapped is reported selected (LocationPickerEffectHandler) and becomes the pickup.
     */
    @Test
    fun theAirportsStepsAirportBecomesThePickup() {
        val (container, store) = openAirportPickup()
        search(container, "XY999")
        idleUntil { store.state.popupState != null }
        store.onReceive((store.state.popupState as PopupState.TwoButtons).secondary!!.action)
        idleUntil { findById(container, R.id.other_cities_list) != null && (flowState(store) as FlowState.Airports).data.isNotEmpty() }
        idleUntil { rows(container).isNotEmpty() }
        assertEquals(listOf("London", "Manchester", "Paris"), rows(container).map { it.title.toString() })

        rows(container)[0].performClick()
        idleUntil { rows(container).size == 1 }
        assertEquals("London, Heathrow", rows(container)[0].title.toString())
        val sent = recordReducedActions(store)
        rows(container)[0].performClick()
        idleUntil { sent.any { it is CatalogRouteAction.UpdateAndClose } }
        assertEquals("London, Heathrow", (sent.filterIsInstance<LocationAction.Selected>().single().place as Place.Site).name)
        assertEquals("London, Heathrow", sent.filterIsInstance<CatalogRouteAction.UpdateAndClose>().single().newSiteTargets.pickup.site.name)
    }

    private fun rows(view: View): List<com.ixratia.uilib.components.Cell> =
        (findById(view, R.id.other_cities_list) as? ViewGroup)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<com.ixratia.uilib.components.Cell>() }.orEmpty()

    private fun text(view: View, id: Int) = (view.findViewById<TextView>(id)).text.toString()

    private fun cards(view: View): List<FlightCard> = when (view) {
        is FlightCard -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }
}

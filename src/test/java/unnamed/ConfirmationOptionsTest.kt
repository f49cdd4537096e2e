package unnamed

import android.view.View
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.app.obj.Features
import com.ixratia.app.obj.LongJourney
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.Variant
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The confirmation sheet's option rows on the home screen's booked ride: the passenger row edits the booking's
 * passenger, the pickup time row of a service that takes prebookings asks for a time, the chauffeur-for-a-day row of
 * a service with long journeys opens its options over the booking, and the reference row (shown for an invoice) opens the reference
 * input, whose done sets the booking's reference; the see-all opens the options sheet over the booking, and so does
 * the passenger row without a passenger open the passenger picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConfirmationOptionsTest.TestApp::class)
class ConfirmationOptionsTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val home = bookedRideScreen("inv1")
            val ride = (home.subState as RideListItem.RideItem).rideState
            val longJourney = LongJourney(listOf(Variant(LongJourney.LongJourneyKey.HALF_DAY, 240, 300, 100, DistanceUnit.KM, 60.0)), false, null)
            val business = ServiceOffer(
                Service(id = "business", title = "Business", kind = Service.Kind.Journey, available = true, features = Features(longJourney)),
                ServiceAvailability(eta = 300.0, earliest_reservation = 3600.0), emptyList(), null,
            )
            val invoice = PaymentMethod(id = "inv1", name = "Company invoice", last4 = null, type = PaymentMethod.TYPE_INVOICE)
            val booked = ride.copy(
                servicesState = ride.servicesState.copy(services = listOf(business)),
                subState = (ride.subState as OrderState.BookingState).copy(passenger = PassengerContact("Ann Lee", "+447700900456")),
            )
            val screen = home.copy(
                subState = RideListItem.RideItem(booked),
                userState = home.userState.copy(user = home.userState.user.copy(payment_methods = listOf(invoice))),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    /** The booked ride with a service whose long journeys only members take, for a user who is none. */
    class MembersOnlyApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val home = bookedRideScreen(null)
            val ride = (home.subState as RideListItem.RideItem).rideState
            val longJourney = LongJourney(listOf(Variant(LongJourney.LongJourneyKey.HALF_DAY, 240, 300, 100, DistanceUnit.KM, 60.0)), true, "Members only")
            val business = ride.servicesState.services.single().let { it.copy(service = it.service.copy(features = Features(longJourney))) }
            val booked = ride.copy(servicesState = ride.servicesState.copy(services = listOf(business)))
            return ReduxStore(appStateOf(home.copy(subState = RideListItem.RideItem(booked))), appReducer, Action::class, null)
        }
    }

    /** The booked ride with no passenger set. */
    class NoPassengerApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(bookedRideScreen(null)), appReducer, Action::class, null)
    }

    @After
    fun stop() = forgetDefaultStore()

    private val seen = mutableListOf<Action>()

    private fun homeScreen(): Pair<ReduxStore<AppState, Action>, View> {
        val app = RuntimeEnvironment.getApplication() as StoreTestApp
        prepareAppForHomeScreen(app)
        val store = app.store()
        // as App does: the app's dispatcher sends to the store
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store.onReceive(action)
        }
        recordMiddlewareActions(store, seen)
        val container = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(app) }
        }
        return store to container
    }

    private fun View.row(id: Int) = findById(this, id) as ConfirmationAction

    @Test
    fun thePassengerRowEditsTheBookingsPassenger() {
        val (store, home) = homeScreen()
        val row = home.row(R.id.confirmation_sheet_action_passenger)
        assertEquals(ConfirmationAction.State.SELECTED, row.state)
        assertEquals(home.context.getString(R.string.confirmation_passenger_option_set_rebranded, "Ann Lee"), row.text.toString())

        row.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = store.state.bottomSheetState as Action4.EditPassenger
        assertEquals(PassengerContact("Ann Lee", "+447700900456"), sheet.passenger)
    }

    @Test
    fun thePickupTimeRowAsksForATime() {
        val (_, home) = homeScreen()
        val row = home.row(R.id.confirmation_sheet_action_pickup_time)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(ConfirmationAction.State.NORMAL, row.state)
        assertEquals(home.context.getString(R.string.confirmation_time_option_asap_rebranded), row.text.toString())

        row.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue("$seen", seen.contains(ScreenAction4.SelectPickupTimeOption(RideContext.Default)))
    }

    @Test
    fun theChauffeurRowOpensTheLongJourneyOptions() {
        val (store, home) = homeScreen()
        val row = home.row(R.id.confirmation_sheet_action_chauffeur_for_day)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(home.context.getString(R.string.chauffeur_for_a_day_option_default_rebranded), row.text.toString())

        row.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue("$seen", seen.contains(BookingEvent.OpenChauffeurForADay(RideContext.Default, LongJourney.LongJourneyKey.HALF_DAY)))
        // OrderReducer opens the options over the booking
        assertEquals(
            AddressResult.ChauffeurForADay(LongJourney.LongJourneyKey.HALF_DAY),
            store.state.getRideStateAsActive(RideContext.Default)?.modalState,
        )
    }

    @Test
    fun theReferenceRowSetsTheBookingsReference() {
        val (store, home) = homeScreen()
        val row = home.row(R.id.confirmation_sheet_action_reference)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(home.context.getString(R.string.confirmation_add_reference), row.text.toString())

        // the row opens the reference input; what its typing and its done send set the booking's reference
        row.performClick()
        ShadowLooper.idleMainLooper()
        val draft = store.state.bottomSheetState as Action4.CommentDraft
        assertEquals(CommentInputConfig.ConfirmationReference(RideContext.Default), draft.commentContext)
        store.onReceive(CommentsAction2.Text("PO-1234"))
        store.onReceive(draft.commentContext.actionSource!!())
        ShadowLooper.idleMainLooper()
        assertEquals("PO-1234", store.state.getRideStateAsActive(RideContext.Default)?.reference?.text)
        assertEquals(ConfirmationAction.State.SELECTED, row.state)
        assertEquals("PO-1234", row.text.toString())
    }

    @Test
    fun seeAllOpensTheOptionsSheetOverTheBooking() {
        val (store, home) = homeScreen()
        findById(home, R.id.confirmation_sheet_essentials_see_all)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(AddressResult.SeeAll, store.state.getRideStateAsActive(RideContext.Default)?.modalState)
        // the sheet's cells are the booking's options: the set passenger, the reference (an invoice pays)
        val passenger = findById(home, R.id.see_all_passenger) as MediumCell
        assertEquals(home.context.getString(R.string.confirmation_passenger_option_set_rebranded, "Ann Lee"), passenger.subtitle.toString())
        assertEquals(View.VISIBLE, findById(home, R.id.see_all_reference)!!.visibility)
        passenger.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(PassengerContact("Ann Lee", "+447700900456"), (store.state.bottomSheetState as Action4.EditPassenger).passenger)

        // the back action closes the flow, and its sheet goes
        store.onReceive(EmptyContextHolder)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertNull(store.state.getRideStateAsActive(RideContext.Default)?.modalState)
        assertNull(findById(home, R.id.see_all_passenger))
    }

    /** A non-member's members-only option shows locked on the sheet; the see-all sheet leaves it out. */
    @Test
    @Config(application = MembersOnlyApp::class)
    fun seeAllLeavesOutAMembersOnlyChauffeurOption() {
        val (_, home) = homeScreen()
        assertEquals(ConfirmationAction.State.DISABLED, home.row(R.id.confirmation_sheet_action_chauffeur_for_day).state)
        findById(home, R.id.confirmation_sheet_essentials_see_all)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, findById(home, R.id.see_all_chauffeur_for_day)!!.visibility)
    }

    /** Without a passenger the row opens the passenger picker over the booking; its loading shows, its close closes it. */
    @Test
    @Config(application = NoPassengerApp::class)
    fun thePassengerRowWithoutAPassengerOpensThePicker() {
        val (store, home) = homeScreen()
        home.row(R.id.confirmation_sheet_action_passenger).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(AddressResult.PassengerPicker(PassengerPickerState4()), store.state.getRideStateAsActive(RideContext.Default)?.modalState)
        val title = findById(home, R.id.passenger_picker_title) as com.ixratia.uilib.components.Cell
        assertEquals(home.context.getString(R.string.passenger_picker_bottom_sheet_title), title.title.toString())
        assertEquals(View.VISIBLE, findById(home, R.id.passenger_picker_list)!!.visibility)

        // the picker's own actions reach its view: while employees load, the progress shows instead of the list
        store.onReceive(PassengerPickerAction.StartLoadEmployees(RideContext.Default))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, findById(home, R.id.passenger_picker_progress)!!.visibility)
        assertEquals(View.GONE, findById(home, R.id.passenger_picker_list)!!.visibility)

        findById(home, R.id.cell_close)!!.performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertNull(store.state.getRideStateAsActive(RideContext.Default)?.modalState)
        assertNull(findById(home, R.id.passenger_picker_title))
    }

    /**
     * The picker asks for the contacts while the system has not granted them; once the user has turned the request down
     * for good (PermissionsStore's denial), its link opens the settings instead.
     */
    @Test
    @Config(application = NoPassengerApp::class)
    fun thePickersPermissionRowAsksForTheContactsThenForTheSettings() {
        val (store, home) = homeScreen()
        home.row(R.id.confirmation_sheet_action_passenger).performClick()
        ShadowLooper.idleMainLooper()
        fun permissionText(): android.text.Spanned {
            val list = findById(home, R.id.passenger_picker_list)!!
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 1920)
            return (findById(list, R.id.passenger_picker_no_permission_text) as android.widget.TextView).text as android.text.Spanned
        }
        fun link() = permissionText().let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).single() }
        assertTrue(link() is RequestPermissionClickSpan)
        assertTrue(permissionText().endsWith(home.context.getString(R.string.passenger_picker_no_permission_request)))

        store.onReceive(PassengerPickerAction.ContactsPermissionDenied(RideContext.Default))
        ShadowLooper.idleMainLooper()
        assertTrue(permissionText().endsWith(home.context.getString(R.string.passenger_picker_no_permission_settings)))
        link().onClick(home)
        ShadowLooper.idleMainLooper()
        assertTrue("$seen", seen.contains(DeepLinkAction.OpenSettings))
    }
}

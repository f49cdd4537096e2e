package com.ixratia.app.android

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixratia.app.design.BottomSheet
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.User2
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
import unnamed.Action
import unnamed.Action4
import unnamed.AppAction
import unnamed.AppComponent
import unnamed.AppState
import unnamed.DeepLinkAction
import unnamed.DeepLinkActions
import unnamed.GeoPoint
import unnamed.Place
import unnamed.DeeplinkActionHandler
import unnamed.DestinationActionHandler
import unnamed.LaunchIntent
import unnamed.MessageText
import unnamed.Middleware
import unnamed.NavigationEvent3
import unnamed.PaymentHolder
import unnamed.PhoneNumber
import unnamed.PhoneSupportState
import unnamed.ReduxStore
import unnamed.RideContext
import unnamed.RideListItem
import unnamed.RideScreenState3
import unnamed.RideState2
import unnamed.Screen
import unnamed.ScreenAction
import unnamed.ScreenState5
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.obj.ServiceOffer
import unnamed.ServicePickerState
import unnamed.StoreTestApp
import unnamed.WheelyUrl
import unnamed.appReducer
import unnamed.appStateOf
import unnamed.recordReducedActions
import unnamed.startSingleScreenActivity
import unnamed.stopSingleScreenActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import standin.backend.BackendServer
import unnamed.ApiService
import unnamed.ApiService2
import unnamed.AppPreferences
import unnamed.FavoriteLocationsHandler
import unnamed.PassengerRepository
import unnamed.ProfileActionHandler
import unnamed.api
import unnamed.entryState
import unnamed.getOrderUser
import unnamed.idleUntil
import unnamed.lowercaseName
import unnamed.memberInvitationCode
import unnamed.signIn

/**
 * A link the main activity is opened with goes from its intent handling (DeepLinkHandler on the bus) to the app
 * store, where DestinationActionHandler routes it through DeeplinkRouter while the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = DeepLinkTest.TestApp::class)
class DeepLinkTest {

    class TestApp : StoreTestApp(), AppComponent {
        var screen: Screen = Screen.HomeScreen(
            subState = RideListItem.RideItem(RideState2(RideContext.Default, servicesState = ServicePickerState(services = listOf(
                ServiceOffer(Service(id = "b1", title = "Business", kind = Service.Kind.Journey, available = true, url = WheelyUrl("https://example.org/explore/classes/business")), ServiceAvailability(eta = 300.0), emptyList(), null),
            )))),
            userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna")),
        )

        override fun createStore(): ReduxStore<AppState, Action> = ReduxStore(appStateOf(screen), appReducer, Action::class, null)
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    /** The activity over the test app's store, with the two deep-link middlewares joined to it as App joins them. */
    private fun start(): ReduxStore<AppState, Action> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val store = (app as RideScreenState3).store()
        val destinations: Middleware = DestinationActionHandler()
        destinations.attach(store)
        store.middlewares.add(LaunchIntent::class to destinations)
        val links: Middleware = DeeplinkActionHandler()
        links.attach(store)
        store.middlewares.add(DeepLinkActions::class to links)
        launch = startSingleScreenActivity(app)
        return store
    }

    private fun open(link: String) {
        launch!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun aSupportLinkShowsTheSupportSheetAndAPaymentsLinkThePayments() {
        val store = start()
        val activity = launch!!.get()

        open("example://support")
        assertEquals(Action4.ContactSupport(PhoneSupportState.Loading, NavigationEvent3.Deeplink), store.state.bottomSheetState)
        val sheet = activity.findViewById<BottomSheet>(R.id.app_bottom_sheet)
        assertEquals(View.VISIBLE, sheet.frame.visibility)
        assertEquals(activity.getString(R.string.bottomsheet_support_title), sheet.titleCell.title.toString())

        open("example://payments")
        assertEquals(ScreenState5.Payment(null), (store.state.currentScreenState as Screen.HomeScreen).modalState)
    }

    /** A pickup link preselects the service of the class the city offers; a class it lacks only tells so. */
    @Test
    fun aPickupLinkOpensPickupForAClassTheCityOffersAndOnlyTellsOfOneItLacks() {
        val store = start()
        val sent = recordReducedActions(store)

        open("example://pickup?class=business&show_service=true")
        open("example://pickup?class=van")

        assertEquals(listOf(AppAction.Pickup("b1", true)), sent.filterIsInstance<AppAction.Pickup>())
        val message = sent.filterIsInstance<ScreenAction.ShowMessage>().single().message.message
        assertEquals(MessageText.Resource(R.string.explore_pages_no_service), message)
    }

    /**
     * A request link books from its pickup with the service it names; one naming a class the city lacks only tells
     * so, and books nothing.
     */
    @Test
    fun aRequestLinkBooksFromItsPickupUnlessItsClassIsMissing() {
        val store = start()
        val sent = recordReducedActions(store)

        open("example://request?pickup=51.52,-0.15&dropoff=51.53,-0.12&service_id=b1&comment=gate")
        open("example://request?pickup=51.52,-0.15&class=van")

        val request = sent.filterIsInstance<AppAction.RequestDriver>().single().data
        assertEquals(GeoPoint(51.52, -0.15), (request.origin as Place.Site).position)
        assertEquals(GeoPoint(51.53, -0.12), (request.destination as Place.Site).position)
        assertEquals("b1", request.serviceId)
        assertEquals("gate", request.comment!!.comment.text)
        assertEquals(1, sent.count { it is ScreenAction.ShowMessage })
    }

    /** A web page's address is shared as the public page: its "/mobile" part cut out. */
    @Test
    fun aSharedPageAddressLosesItsMobilePart() {
        val store = start()
        val sent = recordReducedActions(store)

        store.onReceive(DeepLinkActions.Url("https://example.org/mobile/explore/london"))

        assertTrue(sent.toString(), DeepLinkAction.ShareText("https://example.org/explore/london", null, false) in sent)
    }

    /** Away from the home screen (here the splash), a link is left alone. */
    @Test
    fun aLinkAwayFromTheHomeScreenIsIgnored() {
        (RuntimeEnvironment.getApplication() as TestApp).screen = Screen.SplashScreen2
        val store = start()
        val sent = recordReducedActions(store)

        open("example://payments")

        assertTrue(sent.none { it is AppAction })
        assertNull(store.state.bottomSheetState)
    }

    /**
     * A promo link's code is kept as the home screen's pending code and redeemed through the profile's handler: the
     * stand-in's codes/redeem makes the signed-in passenger a member, and the link's code counts as used.
     */
    @Test
    fun aPromoLinkRedeemsItsCode() {
        val server = BackendServer.start(0)
        val scope = CoroutineScope(Dispatchers.Main)
        try {
            val code = server.memberInvitationCode()
            val token = runBlocking { server.signIn() }
            val users = server.api("v6/", ApiService2::class.java, token)
            val app = RuntimeEnvironment.getApplication() as TestApp
            app.screen = Screen.HomeScreen(userState = PaymentHolder(runBlocking { users.getUserDetails().user }))
            val store = start()
            val favorites = FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users)
            val handler: Middleware = ProfileActionHandler(null, AppPreferences(app), PassengerRepository(scope, users), favorites)
            handler.attach(store)
            store.middlewares.add(Action::class to handler)
            // The handler's own first try (posted on attaching, as at the app's start) runs before the link comes.
            ShadowLooper.idleMainLooper()

            open("example://redeem?code=$code")
            idleUntil {
                store.state.getOrderUser()?.membership != null &&
                    store.state.entryState()?.pendingPromocode == unnamed.PaymentEntryPoint.FromUser
            }

            assertEquals("trial", store.state.getOrderUser()?.membership?.level?.lowercaseName())
            assertEquals(unnamed.PaymentEntryPoint.FromUser, store.state.entryState()?.pendingPromocode)
        } finally {
            scope.cancel()
            server.stop()
        }
    }
}

package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.obj.BannerData
import com.ixratia.app.obj.DeliveryServiceOffer
import com.ixratia.app.obj.MembershipData
import com.ixratia.app.obj.PopupData
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.obj.User2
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
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer

// The ride's services from the home screen: when the map settles on a pickup (the camera's MapSiteMovement), the
// ride screen's ServicesMiddleware asks the stand-in backend for the services there (V8Api.getServices through
// ServicesInteractor), ServicesReducer puts the offers in the ride's picker with the backend's default selected, and
// the pickup sheet's service tabs show them.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = RideServicesTest.TestApp::class)
class RideServicesTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                subState = RideListItem.RideItem(RideState2(RideContext.Default)),
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123"))),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)

    @After
    fun stop() {
        server.stop()
        forgetDefaultStore()
    }

    @Test
    fun thePickupsServicesShowInTheSheet() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        val container = showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }
        val store = app.store()

        val bakerStreet = Place.Site(position = GeoPoint(51.5237, -0.1585), name = "Baker Street")
        store.onReceive(MapMovement.MapSiteMovement(RideContext.Default, bakerStreet.position, false, SearchOrigin.RegularOrigin(bakerStreet)))
        idleUntil { store.state.getServicePickerState(RideContext.Default)?.status == LoadState3.Done }

        val picker = store.state.getServicePickerState(RideContext.Default)!!
        assertEquals(listOf("london-business", "london-first", "london-van"), picker.services.map { it.service.id })
        assertEquals("london-business", picker.selectedServiceId)
        assertEquals("london-business", picker.defaultServiceId)
        ShadowLooper.idleMainLooper()
        val tabs = findById(container, R.id.pickup_sheet_services) as RecyclerView
        assertEquals(3, tabs.adapter!!.itemCount)
    }

    @Test
    fun theErrandOffersAtASettledPinSetTheDeliveryBanner() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }
        val store = app.store()
        fun banner() = store.state.getMapState(RideContext.Default)!!.detail

        // Errand offers with a courier service show its banner on the ride's map.
        val courier = DeliveryServiceOffer("london-courier", "Courier", null, 0, null, null, null, null, null, null, null, null, null,
            emptyList(), null, null, ServiceAvailability(), MembershipData(false, false), false, BannerData("Courier", "Send a parcel"),
            PopupData("Courier", "Send a parcel", "OK"), null)
        store.onReceive(ErrandsAction.ErrandServicesLoaded(kotlin.Result.success(ErrandServiceOffersResponse(null, listOf(courier))), RideContext.Default))
        assertEquals(DeliveryNotification("london-courier", "Courier", "Send a parcel", null), banner())

        // The map settles on Baker Street: ServicesMiddleware asks the stand-in for the errand offers there, which
        // has none, so the banner goes.
        val bakerStreet = Place.Site(position = GeoPoint(51.5237, -0.1585), name = "Baker Street")
        store.onReceive(MapMovement.MapSiteMovement(RideContext.Default, bakerStreet.position, false, SearchOrigin.RegularOrigin(bakerStreet)))
        idleUntil { banner() == null }
        assertEquals(null, banner())
    }

    @Test
    fun aRebookedRideAsksForItsServiceAtTheOldPickup() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        prepareAppForHomeScreen(app)
        val token = runBlocking { server.signIn() }
        showHomeScreen(app) { module ->
            module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { server.api("v8/", V8Api::class.java, token) }
        }
        val store = app.store()

        // The ride is booked again from Baker Street in a van: the services there come with the van selected.
        val bakerStreet = Place.Site(position = GeoPoint(51.5237, -0.1585), name = "Baker Street")
        val rebook = RebookData(SearchOrigin.RegularOrigin(bakerStreet), null, CommentSource.AutoComment(FullComment("")), null, "london-van", false, null)
        store.onReceive(RebookRide("7", rebook))
        idleUntil { store.state.getServicePickerState(RideContext.Default)?.status == LoadState3.Done }
        assertEquals("london-van", store.state.getServicePickerState(RideContext.Default)!!.selectedServiceId)
    }
}

package unnamed

import android.content.Intent
import android.net.Uri
import com.ixratia.app.EnvironmentProvider
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.User2
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import java.lang.reflect.Proxy

/**
 * A link the app is started with: the splash's PreloadReducer reads it from the activity's intent once the preload
 * answers, resolves its service over the preloaded services, opens home and hands the link to the deep-link middleware.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = DeepLinkStartTest.TestApp::class)
class DeepLinkStartTest {

    /** The app store on the splash, with the two deep-link middlewares attached as App attaches them. */
    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val store = ReduxStore(appStateOf(Screen.SplashScreen2), appReducer, Action::class, null)
            val destinations: Middleware = DestinationActionHandler()
            destinations.attach(store)
            store.middlewares.add(LaunchIntent::class to destinations)
            val links: Middleware = DeeplinkActionHandler()
            links.attach(store)
            store.middlewares.add(DeepLinkActions::class to links)
            return store
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    private val business = ServiceOffer(
        Service(id = "b1", title = "Business", kind = Service.Kind.Journey, available = true, url = WheelyUrl("https://example.org/explore/classes/business")),
        ServiceAvailability(eta = 300.0), emptyList(), null,
    )

    /** Starts the app with [link]; the preload answers (as PreloadCallbacks does) with the city's business class. */
    private fun startWith(link: String): Pair<ReduxStore<AppState, Action>, List<Action>> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        launch = startSingleScreenActivity(app) { module ->
            module.definitions[DependencyKey.ByClass(PassengerDataSource::class)] = Definition(singletonScope, emptyList()) { preloadNotAsked(app) }
        }
        // The intent the activity holds, as when it is opened with the link.
        launch!!.get().intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val store = app.store()
        val sent = recordReducedActions(store)
        val user = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456")))
        store.onReceive(OrdersPreloadState.OrdersPreloaded(user, emptyList(), emptyList(), listOf(business), emptyList(), null, emptyList(), emptyList(), false))
        idleUntil { store.state.currentScreenState is Screen.HomeScreen }
        return store to sent
    }

    private inline fun <reified T : Any> absent(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** The splash's preload interactor; the test answers for it, so it is never asked. */
    private fun preloadNotAsked(app: TestApp): PassengerDataSource {
        val hosts = object : HostConfigProvider {
            override val state: HostConfig? = null
            override fun enable(configs: List<HostConfig>, source: HostConfig.Source) = Unit
            override fun disable(source: HostConfig.Source) = Unit
        }
        EnvironmentProvider.appContext = app
        EnvironmentProvider.environment = Environment.QA
        val network = NetworkModule(app, OkHttpClient(), EnvironmentProvider, AuthTokenStore(app), hosts) {}
        val variations = VariationsInteractor(AppCoroutineScope, VariationsStorage(app), VariationsFetcher(network.passengerV1, absent()))
        return PassengerDataSource(GooglePayReadiness(), AppCoroutineScope, network, AppPreferences(app), absent(), variations, keyManagerIgnoringErrors())
    }

    @Test
    fun aPickupLinkTheAppStartsWithOpensPickupOnHomeForItsClass() {
        val (store, sent) = startWith("example://pickup?class=business&show_service=true")

        assertTrue(store.state.currentScreenState is Screen.HomeScreen)
        assertEquals(listOf(AppAction.Pickup("b1", true)), sent.filterIsInstance<AppAction.Pickup>())
    }

    /** A request link's blank service id is found by its class among the preloaded services. */
    @Test
    fun aRequestLinksServiceIsFoundByItsClassAmongThePreloadedServices() {
        val (_, sent) = startWith("example://request?pickup=51.52,-0.15&service_id=&class=business")

        val request = sent.filterIsInstance<AppAction.RequestDriver>().single().data
        assertEquals("b1", request.serviceId)
        assertEquals(GeoPoint(51.52, -0.15), (request.origin as Place.Site).position)
    }

    /** A promo link with a blank code leaves no pending code and redeems nothing. */
    @Test
    fun aPromoLinkWithABlankCodeLeavesNoPendingCode() {
        val (store, sent) = startWith("example://redeem?code=%20")

        assertEquals(PaymentEntryPoint.FromUser, store.state.entryState()?.pendingPromocode)
        assertTrue(sent.none { it is AppAction.RedeemPromoCode })
    }
}

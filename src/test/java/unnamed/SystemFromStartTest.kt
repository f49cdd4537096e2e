package unnamed

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.google.firebase.messaging.RemoteMessage
import com.ixratia.app.core.AppCoreAdapter
import com.ixratia.app.push.fcm.FcmMessagingService
import com.ixratia.uilib2.components.SmallCell
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * System jobs from the device start (DeviceStart, SignedInStart), through App's own registry and middlewares:
 * the debug menu's environment switch, links the app is started with, push messages, and the parts the system drives
 * (location provider changes, the in-app web pages' client).
 */
@RunWith(DeviceTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SystemFromStartTest {

    private val device = DeviceStart()

    @After
    fun tearDown() {
        device.stop()
        TracingHook.hooks.clear()
    }

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val store get() = app.store()
    private val window get() = device.activity.window.decorView
    private val home get() = store.state.currentScreenState as? Screen.HomeScreen

    /** The returning passenger's start with [link], as a tapped link starts it, up to home shown. */
    private fun startWith(link: String) {
        device.signedIn()
        device.start(Uri.parse(link))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        idleUntil { home != null }
        assertNotNull("home is not shown: ${store.state.currentScreenState}", home)
    }

    private fun tap(id: Int) {
        idleUntil { findById(window, id)?.isShown == true }
        tapShown(window, id)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The side menu's debug menu switches the environment; the switch is stored for the next start. */
    @Test
    fun theDebugMenuSwitchesTheEnvironmentForTheNextStart() {
        device.home()
        device.openSideMenu()
        tap(R.id.menu_debug_menu)
        val items = { (findById(window, R.id.debug_menu_items) as ViewGroup).children.filterIsInstance<SmallCell>() }
        assertEquals(listOf("Environment: QA: On", "Environment: DEV: Off", "Environment: PROD: Off", "HTTP verbose logging: Off",
            "Action tracer: Off", "Mock location: Off", "Strict mode: Off"), items().map { "${it.title}: ${it.detail}" }.toList())

        tapShown(items().first { it.title.toString() == "Environment: DEV" })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val stored = app.getSharedPreferences("com.ixratia.app.EnvironmentProvider", Context.MODE_PRIVATE)
        assertEquals(Environment.DEV.ordinal, stored.getInt("env_prod", -1))
        assertEquals("On", items().first { it.title.toString() == "Environment: DEV" }.detail.toString())
        // LogoutMiddleware cleared the session before the switch's listener ran
        assertNull(app.routing.token)
    }

    /** Links the app is started with, or opened with while it runs, open their order, payments, membership. */
    @Test
    fun linksOpenTheirOrderPaymentsAndMembership() {
        startWith("wheely://orders/o-42/details")
        idleUntil { home?.modalState is ScreenState5.History }
        assertEquals("o-42", ((home?.modalState as ScreenState5.History).modalState as RideScreenState2.RideDetails).orderId)

        device.launch.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("wheely://payments")))
        idleUntil { home?.modalState is ScreenState5.Payment }
        assertEquals(ScreenState5.Payment(null), home?.modalState)

        device.launch.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("wheely://membership")))
        idleUntil { (home?.modalState as? ScreenState5.MembershipDetails)?.membershipInfo != null }
        assertNotNull(findById(window, R.id.membership_details_navigation_bar))
    }

    /**
     * The push service's new token is subscribed on the stand-in for the signed-in passenger; an order message is
     * shown as a notification and its delivery confirmed to the stand-in; its tap opens the app's activity on the order.
     */
    @Test
    fun aNewTokenIsSubscribedAndAnOrderMessageShownConfirmedAndTapped() {
        val access = device.home()
        val service = Robolectric.setupService(FcmMessagingService::class.java)
        service.onNewToken("push-token-1")
        val subscribed = app.getSharedPreferences("subscription-prefs", Context.MODE_PRIVATE)
        idleUntil { subscribed.getString("subscribed_user", null) != null }
        assertEquals(listOf("push-token-1"), device.server.subscribedPushTokens(access))

        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("thread_id" to "o-7", "title" to "Driver",
            "message" to "Your driver is here", "token" to "delivery-1")).build())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() && device.server.confirmedDeliveries(access).isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("Driver", shown.extras.getString("android.title"))
        assertEquals(listOf("delivery-1"), device.server.confirmedDeliveries(access))

        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(AppCoreAdapter::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
        assertEquals(IntentTarget.OpenScreen(ScreenToOpen.Order("o-7")), IntentParser.parseIntent(tap))
    }

    /** The location provider turned off and on reaches the app state through the provider change receiver. */
    @Test
    fun theLocationProviderTurnedOffAndOnReachesTheAppState() {
        // granted before the activity asks (the application exists only once the start creates it)
        TracingHook.hooks += object : TracingHook {
            override fun initialize(app: android.app.Application) =
                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        device.home()
        // the app's location provider asks the location manager of its own (attribution-tagged) context
        val provider = Factory.registry.provider(DependencyKey.Plain(LocationProvider::class)).get() as LocationProvider2
        val locations = shadowOf(provider.appContext.getSystemService(LocationManager::class.java))

        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        idleUntil { store.state.currentLocation !is LocationState.NotAvailable }
        assertFalse("${store.state.currentLocation}", store.state.currentLocation is LocationState.NotAvailable)

        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        idleUntil { store.state.currentLocation is LocationState.NotAvailable }
        assertEquals(LocationState.NotAvailable(LocationUnavailableReason.COULD_NOT_DETERMINE), store.state.currentLocation)
    }

    /**
     * An in-app web page (membership's FAQ) opens in the web view sheet under WheelyWebClient: a link on the
     * app's web host stays in the sheet, one to another host opens outside the app.
     */
    @Test
    fun anInAppPageKeepsItsHostsLinksAndSendsOthersOut() {
        startWith("wheely://membership")
        idleUntil { (home?.modalState as? ScreenState5.MembershipDetails)?.membershipInfo != null }
        tap(R.id.membership_details_details)
        idleUntil { findById(window, R.id.web_view_bottomsheet_modal_web_view)?.isShown == true }
        val web = findById(window, R.id.web_view_bottomsheet_modal_web_view) as WebView
        val page = "https://${device.server.host()}/membership/faq"
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient as WheelyWebClient
        client.onPageFinished(web, page)

        assertFalse(client.shouldOverrideUrlLoading(web, request("https://${device.server.host()}/membership/terms")))
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://example.org/elsewhere")))
        val out = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("https://example.org/elsewhere", out.dataString)
    }

    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}

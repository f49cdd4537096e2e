package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixratia.app.obj.MembershipLevel
import com.ixratia.app.obj.User2
import com.ixratia.uilib2.components.BaseCell
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer
import java.util.concurrent.TimeUnit

/**
 * The side menu's membership item opens the membership details modal, whose details load from the stand-in backend
 * (GET membership_details) through MembershipActionReducer and the app store's reducer, and the modal shows them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MembershipDetailsLoadTest.TestApp::class)
class MembershipDetailsLoadTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna")),
                sideMenuState = SideMenuState(true, false),
            )
            return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
        }
    }

    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun theMembershipItemLoadsAndShowsTheDetails() {
        val token = runBlocking { server.signIn() }
        server.enroll(token, "member", 3)

        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val store = app.store()
        val loader = MembershipActionReducer(
            MembershipDetailsInteractor(AppCoroutineScope, server.api("passenger/v1/", ApiService::class.java, token))
        )
        loader.attach(store)
        store.middlewares.add(Action::class to loader)

        val registry = testRegistry { module ->
            module.definitions[DependencyKey.ByClass(SiteFormatter::class)] = Definition(singletonScope, emptyList()) { SiteTitles }
            module.definitions[DependencyKey.ByClass(ImageLoader::class)] = Definition(singletonScope, emptyList()) { ImageLoader(OkHttpClient(), app) }
            // The hosts the FAQ url is resolved against: none is swapped.
            defineUnswappedHosts(module)
        }
        Factory.registry = registry
        val scope = Component(registry)
        ScopedActivity.scope = scope
        // the home screen's ride stack holds a map view
        declarePlayServicesVersion(app)
        val controller = Robolectric.buildActivity(ScopedActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val container = FrameLayout(ScopedContext(activity, scope)).also(activity::setContentView)
        HomeScreen(activity, null, container, scope).show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        container.findViewById<View>(R.id.menu_membership).performClick()
        // The details arrive from the backend's thread onto the main looper.
        var modal = store.state.membershipState
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            modal = store.state.membershipState
            if (!modal.inProgress && modal.membershipInfo != null) break
            Thread.sleep(50)
        }
        assertEquals(ScreenState5.MembershipDetails::class, store.state.getOrderHistoryRoot()?.let { it::class })
        val details = modal.membershipInfo!!
        assertEquals(MembershipLevel.MEMBER, details.level)
        assertEquals(3, details.invitations!!.activations_amount_total)

        val title = container.findViewById<BaseCell>(R.id.membership_details_title_medium)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("Member", title.title.toString())
        assertEquals(3, container.findViewById<ViewGroup>(R.id.membership_details_privileges_container).childCount)
        val code = details.invitations!!.code!!
        assertEquals(code.asIterable().joinToString("\u2002"),
            container.findViewById<MediumCell>(R.id.membership_details_promocode).title.toString())
        assertEquals(View.VISIBLE, container.findViewById<View>(R.id.membership_details_content_scroll).visibility)
    }
}

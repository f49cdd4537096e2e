package unnamed

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.FrameLayout
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import com.ixratia.app.obj.MembershipDetails
import com.ixratia.app.obj.MembershipLevel
import com.ixratia.app.obj.User2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The membership details modal: it shows the details of the home screen's modal state, copies the code and opens the FAQ. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MembershipDetailsViewTest.TestApp::class)
class MembershipDetailsViewTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        var code: String? = "AB12"
        override fun createStore(): ReduxStore<AppState, Action> {
            val details = MembershipDetails(
                level = MembershipLevel.MEMBER,
                header = MembershipDetails.Header("Member", "Your privileges", null),
                invitations = MembershipDetails.Invitations("Invite a friend", code, null, null, 5, 2),
                privileges = listOf(MembershipDetails.Privilege("Lounge", "At airports"), MembershipDetails.Privilege("Priority", "Faster pickup")),
                button = MembershipDetails.Button("Details", true),
                faq_url = Url("https://site.test/membership/faq"),
                rewards = null,
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                modalState = ScreenState5.MembershipDetails(membershipInfo = details),
            )
            val state = appStateOf(screen)
            return ReduxStore(state, Record(actions), Action::class, null)
        }
    }

    @Test
    fun detailsAreShownTheCodeIsCopiedAndTheFaqOpens() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val registry = testRegistry { module ->
            // The hosts the FAQ url is resolved against: none is swapped.
            defineUnswappedHosts(module)
        }
        Factory.registry = registry
        val container = scopedContainer(registry)

        val screen = MembershipDetailsView(container)
        screen.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val root = screen.view
        assertEquals(View.VISIBLE, root.findViewById<View>(com.ixratia.wheely.R.id.membership_details_title_medium).visibility)
        assertEquals(2, root.findViewById<android.view.ViewGroup>(com.ixratia.wheely.R.id.membership_details_privileges_container).childCount)

        // Three of five invitations are left: the code is copied to the clipboard.
        root.findViewById<View>(com.ixratia.wheely.R.id.membership_details_promocode_copy).performClick()
        ShadowLooper.idleMainLooper()
        val clipboard = container.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("AB12", clipboard.primaryClip!!.getItemAt(0).text.toString())

        root.findViewById<View>(com.ixratia.wheely.R.id.membership_details_details).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("https://site.test/membership/faq", app.actions.filterIsInstance<UiAction.ShowWebView>().single().url)
    }

    @Test
    fun aTapOnCopyWithoutACodeCopiesNothing() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        app.code = null
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val registry = testRegistry { module -> defineUnswappedHosts(module) }
        Factory.registry = registry
        val container = scopedContainer(registry)

        val screen = MembershipDetailsView(container)
        screen.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        screen.view.findViewById<View>(com.ixratia.wheely.R.id.membership_details_promocode_copy).performClick()
        ShadowLooper.idleMainLooper()
        val clipboard = container.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(null, clipboard.primaryClip)
    }
}

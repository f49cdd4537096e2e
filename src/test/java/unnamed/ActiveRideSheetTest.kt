package unnamed

import android.widget.FrameLayout
import com.ixratia.app.obj.User2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The home screen's ride stack for a tracked ride: the ride view shows the active ride sheet and top view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ActiveRideSheetTest.TestApp::class)
class ActiveRideSheetTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> {
            val ride = RideState2(RideContext.Default, subState = OrderState.TrackingState("o1"))
            val screen = Screen.HomeScreen(
                subState = RideListItem.RideItem(ride),
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
            )
            return ReduxStore(appStateOf(screen), Record(mutableListOf()), Action::class, null)
        }
    }

    @Test
    fun trackedRideShowsTheActiveRideSheet() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        declarePlayServicesVersion(app)
        ScopedActivity.scope = Component(testRegistry())
        val controller = Robolectric.buildActivity(ScopedActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val container = FrameLayout(activity).also(activity::setContentView)
        ShadowLooper.idleMainLooper()

        val home = HomeScreen(activity, null, container, ScopedActivity.scope)
        home.show {}
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val ride = (home.rideStack.currentView as RideView).presenter
        assertTrue(ride.bottomStack.peek() is RideState.ActiveRide)
        val sheet = ride.bottomStack.currentView as ActiveRideSheet
        assertTrue(sheet.rootView.parent === ride.bottomStack.context.host)
        // The top stack follows the ride's sub-state: tracking shows the active ride's top view.
        assertTrue(ride.topStack.currentView is ActiveRideTopView)

        // Resumed exactly when the first substep is due: its title shows now, not the second's later.
        val presenter = sheet.lookingForChauffeurPresenter
        val shown = mutableListOf<String>()
        presenter.descriptionView.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) { if (!s.isNullOrEmpty()) shown += s.toString() }
        })
        val substeps = listOf(SearchConfigSubstep(2, "Checking the car"), SearchConfigSubstep(4, "Almost there"))
        presenter.render(SearchConfig(SearchConfig.Kind.RETRIEVING_DETAILS, 60, null, substeps), 2000)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(listOf("Checking the car", "Almost there"), shown)
    }
}

package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** The share-key sheet over the support chat: a key ready to send shows the ride, and Allow sends the key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShareKeySheetTest.TestApp::class)
class ShareKeySheetTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val sheet = SupportBottomSheetState.ShareKey(
                id = "order-1",
                status = TransferState.ReadyToSendKey,
                pickup = GeoPoint(51.5, -0.12),
                dropoff = GeoPoint(51.47, -0.45),
                key = byteArrayOf(1, 2, 3),
                track = listOf(GeoPoint(51.5, -0.12), GeoPoint(51.47, -0.45)),
                date = OffsetDateTime.of(2026, 3, 1, 10, 0, 0, 0, ZoneOffset.UTC),
            )
            val state = appStateOf(Screen.SplashScreen2).copy(supportState = SupportState(bottomSheetState = sheet))
            return ReduxStore(state, Record(actions), Action::class, null)
        }
    }

    @Test
    fun readyKeyShowsTheRideAndAllowSendsTheKey() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        declarePlayServicesVersion(app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val container = FrameLayout(activity).also(activity::setContentView)

        val sheet = ShareKeyBottomSheet(activity, container)
        container.addView(sheet.view)
        ShadowLooper.idleMainLooper()

        // Resuming asks for the ride's details again.
        assertTrue(app.actions.contains(ReceivingStarted))
        // The key is ready: the ride's date and map show, no progress or message, Allow is enabled.
        assertEquals(View.VISIBLE, sheet.dateCell.visibility)
        assertEquals(View.VISIBLE, sheet.mapView.visibility)
        assertEquals(View.GONE, sheet.progressView.visibility)
        assertEquals(View.GONE, sheet.messageView.visibility)
        assertTrue(sheet.dateCell.title.toString().isNotEmpty())
        assertTrue(sheet.allowButton.isEnabled)

        sheet.allowButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(TrackUpdate.ShareKey, app.actions.last())
    }

    /**
     * The support chat's sheet (SupportBottomSheet, built over the chat's activity and given its holder as
     * IntercomIntegration.attachSupportSheet does; the chat SDK itself refuses the stand-in's empty keys) builds the
     * share-key sheet for the support state's ShareKey.
     */
    @Test
    fun theSupportSheetBuildsTheShareKeySheetForItsState() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        declarePlayServicesVersion(app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val support = SupportBottomSheet(activity)
        (activity.window.decorView as android.view.ViewGroup).addView(support.sheet)
        support.sheetHolder = SheetHolder(support.sheet, support::viewModelFor)

        support.onBottomSheetStateChanged(app.store().state.supportState)
        ShadowLooper.idleMainLooper()
        assertNotNull(support.sheet.findViewById<View>(com.ixratia.wheely.R.id.share_order_key_allow))
    }
}

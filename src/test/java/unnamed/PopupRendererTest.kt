package unnamed

import android.view.KeyEvent
import android.widget.TextView
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.obj.User2
import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.uilib.components.Cell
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The app's activity draws the app state's popup (SingleScreenActivity.onPopupStateChanged): the profile's
 * remove-account tap shows the deletion dialog, whose buttons send their actions, which the back key or its cancel
 * closes (clearing the state's popup); a
 * success message closes itself after its two seconds; a server error shows its message with an OK that closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PopupRendererTest.TestApp::class)
class PopupRendererTest {

    class TestApp : StoreTestApp(), AppComponent {
        override fun createStore(): ReduxStore<AppState, Action> {
            val user = User2(id = "u1", phone = PhoneNumber("+447911123456"), first_name = "Anna")
            return ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(user), modalState = ScreenState5.PhotoFileState())), appReducer, Action::class, null)
        }
    }

    private var launch: ActivityController<SingleScreenActivity>? = null

    @After
    fun letGo() = stopSingleScreenActivity(launch)

    private fun start(): Pair<SingleScreenActivity, ReduxStore<AppState, Action>> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        com.ixratia.app.EnvironmentProvider.appContext = app
        com.ixratia.app.EnvironmentProvider.environment = Environment.QA
        val activity = startSingleScreenActivity(app, ::defineUnswappedHosts).also { launch = it }.get()
        return activity to (app as RideScreenState3).store()
    }

    private fun SingleScreenActivity.popupText(id: Int): String =
        popupNavigator.currentPopup!!.contentView.findViewById<TextView>(id).text.toString()

    @Test
    fun theRemoveAccountTapShowsTheDialogWhoseButtonsSendTheirActions() {
        val (activity, store) = start()
        val sent = recordReducedActions(store)
        activity.findViewById<Cell>(R.id.profile_privacy).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(activity.popupNavigator.currentPopup)

        activity.findViewById<Cell>(R.id.privacy_remove_account).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val dialog = activity.popupNavigator.currentPopup as PopupDialogView
        assertTrue(dialog.contentView.isAttachedToWindow)
        assertEquals(activity.getString(R.string.privacy_remove_dialog_title), activity.popupText(R.id.dialog_popup_title))
        assertEquals(activity.getString(R.string.privacy_remove_dialog_positive), activity.popupText(R.id.dialog_popup_primary_button))

        dialog.primaryButton.performClick()
        assertTrue(sent.toString(), AccountAction.DeleteUser in sent)

        // The back key dismisses it and clears the state's popup, so the next tap shows the prompt again.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(store.state.popupState)
        assertTrue(!dialog.contentView.isAttachedToWindow)
        activity.findViewById<Cell>(R.id.privacy_remove_account).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val again = activity.popupNavigator.currentPopup as PopupDialogView

        // The other button dismisses the prompt: the state's popup is cleared, and with it the dialog.
        again.secondaryButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(sent.toString(), PrivacyAction.Dismiss in sent)
        assertNull(store.state.popupState)
        assertNull(activity.popupNavigator.currentPopup)
        assertTrue(!again.contentView.isAttachedToWindow)
    }

    @Test
    fun aSuccessClosesItselfAndAnErrorReplacesTheProgress() {
        val (activity, store) = start()
        store.onReceive(ScreenEffectGuard(ScreenEffect.Success(Message3("Saved", null))))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(activity.popupNavigator.currentPopup is SuccessPopup)
        assertEquals("Saved", activity.popupText(R.id.success_popup_text))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(store.state.popupState)
        assertNull(activity.popupNavigator.currentPopup)

        // A progress with no text of its own shows the loading text; the error that follows replaces it.
        store.onReceive(ScreenEffectGuard(ScreenEffect.ShowProgress(null)))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val progress = activity.popupNavigator.currentPopup as ProgressPopup
        assertEquals(activity.getString(R.string.progress_dialog_loading), activity.popupText(R.id.progress_popup_text))
        val error = WheelyApiError.Alert(NullableStatusCode(422), "Card declined", "Try another card")
        store.onReceive(ScreenEffectGuard(ScreenEffect.ShowApiError(error)))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(!progress.contentView.isAttachedToWindow)
        val dialog = activity.popupNavigator.currentPopup as PopupDialogView
        assertEquals("Card declined", activity.popupText(R.id.dialog_popup_title))
        assertEquals("Try another card", activity.popupText(R.id.dialog_popup_message))
        assertEquals(activity.getString(R.string.button_ok), activity.popupText(R.id.dialog_popup_primary_button))
        dialog.primaryButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(store.state.popupState)
        assertNull(activity.popupNavigator.currentPopup)
    }
}

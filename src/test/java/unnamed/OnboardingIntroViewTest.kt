package unnamed

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding intro's view: its continue button sends the intro's exit to the app's dispatcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingIntroViewTest {

    @Test
    fun continueAsksForTheNotificationPermissionOnApi33AndUp() {
        val sent = mutableListOf<Action>()
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) {
                sent += action
            }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intro = PermissionScreen(FrameLayout(activity))

        intro.view.findViewById<View>(R.id.onboarding_intro_continue).performClick()

        // Robolectric runs API 35 here, so the permission request comes before the phone entry.
        assertEquals(listOf<Action>(AuthScreenEvent.ShowPermissionsRequest), sent)
    }
}

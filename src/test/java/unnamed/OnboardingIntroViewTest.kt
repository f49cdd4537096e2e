package unnamed

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.core.view.allViews
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The onboarding intro's views: the continue button sends the intro's exit to the app's dispatcher; the redesign's intro plays the intro video. */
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

    @Test
    fun theRedesignsIntroPlaysTheIntroVideo() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val container = FrameLayout(activity).also(activity::setContentView)
        container.setComposeContent { OnboardingIntro({}, {}) }
        ShadowLooper.idleMainLooper()

        val video = container.allViews.filterIsInstance<VideoView>().first()
        assertEquals("android.resource://${activity.packageName}/${R.raw.new_intro}", shadowOf(video).videoURIString)
    }
}

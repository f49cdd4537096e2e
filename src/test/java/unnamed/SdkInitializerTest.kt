package unnamed

import com.ixratia.app.EnvironmentProvider
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a bare Application, not the manifest's unnamed.App
class SdkInitializerTest {

    private inline fun <reified T> unusedApi(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("no API call expected: ${method.name}")
        } as T

    @After
    fun forgetTrackers() {
        Analytics.trackers.clear()
        userPropertyTrackers.clear()
    }

    @Test
    fun theStartUpTaskRegistersTheTrackersSoSnowplowGetsItsEventsAndTheUserId() {
        val hostConfigs = object : HostConfigProvider {
            override val state: HostConfig? = null
            override fun enable(configs: List<HostConfig>, source: HostConfig.Source) {}
            override fun disable(source: HostConfig.Source) {}
        }
        val app = RuntimeEnvironment.getApplication()
        EnvironmentProvider.appContext = app // as App.onCreate sets it before the start-up task runs
        SdkInitializer(app, unusedApi(), unusedApi(), hostConfigs).invoke()

        Analytics.track(ActionEvent("Profile - Open", null, listOf(EventSource.SNOWPLOW)))
        Analytics.track(ActionEvent("Only logged", mapOf("a" to 1), listOf(EventSource.GENERIC)))
        Analytics.track(SetUserIdProperty("user-1", true, null))

        // The collector tracker (the library's stand-in keeps what it was asked to track).
        val instance = Trackers.defaultProvider as TrackerInstance
        val sent = instance.tracker!!.tracked.map { it.event.data["event"] }
        assertEquals(listOf("Profile - Open"), sent)
        assertEquals("user-1", instance.subject!!.standardPairs["uid"])
    }
}

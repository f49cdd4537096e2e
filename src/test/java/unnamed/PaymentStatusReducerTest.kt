package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The variations of a signed-out user, as App wires PaymentStatusReducer over VariationsInteractor: when the fetch
 * fails, the variations cached last time come back with the error, and the tracked ones switch their flags on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentStatusReducerTest {

    private val seen = mutableListOf<Action>()

    private val record = Record(seen)

    private fun appState() = AppState(
        Screen.SplashScreen2, PermissionState(), LifecycleState.InitialState, LocationState.NotAvailable(),
        GeoPoint(0.0, 0.0), null, null, StoredActivityResults(), SupportState(), FcmState(), PublicKeyState(),
        V2RayState(), DebugMenuState(),
    )

    @Test
    fun offlineTheCachedVariationsSwitchTheirFlagsOn() {
        val context = RuntimeEnvironment.getApplication()
        // Cached by an earlier fetch: one tracked variation and one the app does not know.
        context.getSharedPreferences("variations", Context.MODE_PRIVATE).edit()
            .putStringSet(
                AuthorizationState.UNAUTHORIZED.name,
                setOf("{\"name\":\"membership_rewards\"}", "{\"name\":\"not_a_flag\"}"),
            )
            .commit()
        val offline = object : DeviceInfoProvider {
            override fun collectDeviceInfo(refresh: Boolean) = flow<DeviceInfo> { throw IOException("offline") }
        }
        // Never called: the request fails before it is made.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            error("no network in this test")
        } as ApiService
        val interactor = VariationsInteractor(AppCoroutineScope, VariationsStorage(context), VariationsFetcher(api, offline))
        assertFalse(FeatureToggles.get("membership_rewards").isEnabled)

        val store = ReduxStore(appState(), record, Action::class, null)
        val reducer = PaymentStatusReducer(interactor)
        reducer.attach(store)
        store.middlewares.add(PaymentAction::class to reducer)
        store.onReceive(PaymentStatusAction.Unauthorized)

        // The fetch runs off the main thread; its result is delivered on the main looper.
        var waited = 0
        while (seen.none { it is VariationsAction.Loaded } && waited < 50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            waited++
        }
        val loaded = seen.filterIsInstance<VariationsAction.Loaded>().single()
        assertEquals(setOf("membership_rewards", "not_a_flag"), loaded.variations.map { it.name }.toSet())
        assertTrue(loaded.error != null)
        assertTrue(FeatureToggles.get("membership_rewards").isEnabled)
        assertFalse(FeatureToggles.flags.containsKey("not_a_flag"))
    }
}

package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.EnvironmentProvider
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/**
 * The phone entry: the screen shows its phone field, a typed number reaches the phone input handler,
 * and a country picked in the country search reaches the app store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardingPhoneScreenTest.TestApp::class)
class OnboardingPhoneScreenTest {

    /** The application as StateBinder reads it: the app store, on the phone screen's identification step. */
    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        var identification = OnboardingState2.Identification()
        override fun createStore(): ReduxStore<AppState, Action> {
            val screen = Screen.PhoneScreen("", identification, Country2("GB", 44, "United Kingdom"))
            val state = appStateOf(screen)
            return ReduxStore(state, Record(actions), Action::class, null)
        }
    }

    private object TestModule

    private fun component(vararg entries: Pair<kotlin.reflect.KClass<*>, Any>): Component =
        Component(DependencyRegistry(null, setOf(TestModule), mapOf(TestModule to { module: Module ->
            for ((type, value) in entries) {
                module.definitions[DependencyKey.ByClass(type)] = Definition(singletonScope, emptyList()) { value }
            }
        })))

    private inline fun <reified T : Any> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("${method.name} not expected") } as T

    private val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp

    private fun showPhoneScreen(vararg extra: Pair<kotlin.reflect.KClass<*>, Any>): OnboardingPhoneScreen {
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        PhoneNumbers.initPhoneUtil() // as the app's start does
        // The legal links' hosts: the environment's config and the registry's host holders.
        EnvironmentProvider.appContext = app
        EnvironmentProvider.environment = Environment.QA
        SerializableTypeRegistry.component = component(
            HostConfigProvider::class to object : HostConfigProvider {
                override val state: HostConfig? = null
                override fun enable(configs: List<HostConfig>, source: HostConfig.Source) = Unit
                override fun disable(source: HostConfig.Source) = Unit
            },
            AppConfigHandler::class to object : AppConfigHandler {
                override val router = ReplaceableHosts(emptyList(), emptyList(), emptyList(), emptyList())
            },
        )

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity).also(activity::setContentView)
        val modals = FrameLayout(activity).also { activity.addContentView(it, FrameLayout.LayoutParams(-1, -1)) }
        val screen = OnboardingPhoneScreen(
            container, activity, modals, MediumCell(activity),
            component(
                Context::class to app,
                AuthApi::class to unused<AuthApi>(),
                SessionApi::class to unused<SessionApi>(),
                IAttestationInteractor::class to unused<IAttestationInteractor>(),
                DeviceInfoProvider::class to unused<DeviceInfoProvider>(),
                BackPressDispatcher::class to BackPressDispatcher(),
                *extra,
            ),
        )
        screen.show {}
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun phoneFieldIsShownAndATypedNumberReachesThePhoneInputHandler() {
        val screen = showPhoneScreen()
        val phoneField = screen.view.findViewById<TextField>(R.id.onboarding_phone_phone)
        assertTrue(phoneField.isShown)
        assertEquals(View.VISIBLE, phoneField.input.visibility)

        phoneField.input.setText("7911123456")
        ShadowLooper.idleMainLooper()

        // The handler takes the typed number (Dialing) and hands the store the number formatted for the country.
        val formatted = app.actions.filterIsInstance<PhoneScreenAction.PhoneFormatted>().last().formatted
        assertEquals("7911 123456", formatted.text)
    }

    @Test
    fun aCountryPickedInTheOpenCountrySearchReachesThePhoneStep() {
        PhoneNumbers.initPhoneUtil()
        app.identification = OnboardingState2.Identification(countrySearchState = Unit)
        // The countries store as the app's module builds it: it loads the countries itself.
        val countries = StoreFactory(EmptyInstanceHolder)(app, AppPreferences(app), FlavorConfig)
        val screen = showPhoneScreen(ReduxStore::class to countries)
        idleUntil { screen.modalContainer.findViewById<RecyclerView>(R.id.country_selection_countries)?.let { it.childCount > 2 } == true }

        // The search's own store hands the phone step's action to its parent, the app store.
        val list = screen.modalContainer.findViewById<RecyclerView>(R.id.country_selection_countries)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TextView>().first { it.hasOnClickListeners() }
        row.performClick()
        ShadowLooper.idleMainLooper()
        val picked = app.actions.filterIsInstance<PhoneScreenAction.CountrySelected>().single()
        assertTrue(row.text.startsWith(picked.country.name))
    }
}

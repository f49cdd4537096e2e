package unnamed

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixratia.app.obj.User2
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The preferences modal: it lists the home screen's preferences, opens one's options and sends the chosen option. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PreferencesViewTest.TestApp::class)
class PreferencesViewTest {

    class TestApp : StoreTestApp() {
        val actions = mutableListOf<Action>()
        override fun createStore(): ReduxStore<AppState, Action> {
            val temperature = Preference(
                key = "temperature", selected_option_key = "c", icon = null, title = "Cabin temperature",
                options = listOf(
                    PreferenceOption("c", null, "Cool", "Cool", null),
                    PreferenceOption("w", null, "Warm", "Warm", null),
                ),
            )
            val screen = Screen.HomeScreen(
                userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447911123456"))),
                preferences = HomePreferencesState(isLoading = false, preferences = listOf(temperature)),
                modalState = ScreenState5.Preferences,
            )
            return ReduxStore(appStateOf(screen), Record(actions), Action::class, null)
        }
    }

    @Test
    fun preferencesShowAndTheChosenOptionReachesTheAppStore() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val appStore = StateBinder.DEFAULT.store
        val registry = testRegistry { module ->
            module.definitions[keyOf<ReduxStore<PreferencesState, PreferencesAction>>()] = Definition(singletonScope, emptyList()) {
                ReduxStore(PreferencesState(), PreferencesReducer, PreferencesAction::class, null)
            }
            module.definitions[DependencyKey.ByClass(PreferencesFeatureDescriptor::class)] = Definition(singletonScope, emptyList()) {
                PreferencesFeatureDescriptor(PreferencesFeature(appStore, MainScope()), PreferencesController())
            }
        }
        Factory.registry = registry
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val scope = Component(registry)
        val container = FrameLayout(ScopedContext(activity, scope)).also(activity::setContentView)

        val screen = PreferencesView(container, scope)
        screen.show {}
        ShadowLooper.idleMainLooper()

        val compose = screen.view.findViewById<ComposeView>(com.ixratia.wheely.R.id.view_preferences_container)
        fun nodes(): List<SemanticsNode> {
            val root = (compose.getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode
            fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
            return all(root)
        }
        fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        fun tap(text: String) {
            fun target() = nodes().firstOrNull { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            // A node that a state change adds shows on a later frame: the clock moves a frame at a time until it does.
            // Compose's frame clock may still be bound to an earlier test's looper in this JVM; then the view is
            // composed anew from the current state.
            idleUntil {
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
                target() != null || run { compose.disposeComposition(); compose.createComposition(); false }
            }
            val node = target()!!
            node.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
        }

        // The preference shows with its selected option; its options are closed.
        val shown = nodes().flatMap(::texts)
        assertTrue(shown.toString(), "Cabin temperature" in shown && "Cool" in shown && "Warm" !in shown)

        tap("Cabin temperature")
        assertEquals("temperature", screen.state.menuState)
        tap("Warm")

        assertEquals(listOf(PreferenceUpdateState.ItemInMenuSelected("w", "temperature")), app.actions.filterIsInstance<PreferenceUpdateState>())
        assertEquals(null, screen.state.menuState)
    }
}

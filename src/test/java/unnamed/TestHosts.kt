package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.widget.FrameLayout
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import org.robolectric.Robolectric

/** The app state on the given screen, every other part as a fresh install starts it. */
fun appStateOf(screen: Screen): AppState = AppState(
    screen, PermissionState(), LifecycleState.InitialState, LocationState.NotAvailable(), GeoPoint(0.0, 0.0),
    null, null, StoredActivityResults(null, null), SupportState(), FcmState(), PublicKeyState(), V2RayState(), DebugMenuState(),
)

/** Records what reaches the app store's reducer. */
class Record(val actions: MutableList<Action>) : Reducer<Action, AppState, AppState> {
    override fun reduce(action: Action, substate: AppState, context: AppState): AppState = substate.also { actions += action }
}

/** The application as StateBinder reads it: the app store that [createStore] builds, and nothing else. */
abstract class StoreTestApp : Application(), RideScreenState3 {
    private val store: ReduxStore<AppState, Action> by lazy { createStore() }

    protected abstract fun createStore(): ReduxStore<AppState, Action>

    override fun store(): ReduxStore<AppState, Action> = store
    override val container: Resolver get() = error("not read")
    override val routing: AuthTokenStore get() = error("not read")
    override val preferences: AppPreferences get() = error("not read")
    override fun getSettings(): AppSettings = error("not read")
}

/** A context wrapper that holds a scope, as the activity does. */
class ScopedContext(base: Context, val scope: NetworkClient) : ContextWrapper(base), ResolverOwner {
    override fun getResolver(): NetworkClient = scope
}

private object TestModule

/** A registry whose module holds a back-press dispatcher, as the activity's scope does, and what [define] adds. */
fun testRegistry(define: (Module) -> Unit = {}): DependencyRegistry =
    DependencyRegistry(null, setOf(TestModule), mapOf(TestModule to { module: Module ->
        module.definitions[DependencyKey.ByClass(BackPressDispatcher::class)] = Definition(singletonScope, emptyList()) { BackPressDispatcher() }
        define(module)
    }))

/** A container shown in a started activity, under a scope over [registry]. */
fun scopedContainer(registry: DependencyRegistry = testRegistry()): FrameLayout {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    return FrameLayout(ScopedContext(activity, Component(registry))).also(activity::setContentView)
}

package unnamed

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.auth.model.AuthenticationToken
import kotlinx.coroutines.runBlocking
import standin.backend.BackendServer

/** The start decision as App wires it: with no stored user, Started leads to onboarding; a refused user fetch to the stored user's preload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class StartupReducerTest {

    data class Seen(val actions: List<String> = emptyList()) : State

    private object Record : Reducer<Action, Seen, Seen> {
        override fun reduce(action: Action, substate: Seen, context: Seen): Seen =
            Seen(substate.actions + action.toString())
    }

    @Test
    fun noStoredUserStartsOnboarding() {
        val store = ReduxStore(Seen(), Record, Action::class, null)
        val reducer = StartupReducer(AuthTokenStore(RuntimeEnvironment.getApplication()))
        reducer.attach(store)
        store.middlewares.add(StartupAction::class to reducer)

        store.onReceive(StartupAction.Started)

        assertEquals(listOf("Started", "StartOnboarding"), store.state.actions)
    }

    /** The stored user's fetch refused (the token expired): AuthActions.Failed still starts home from the stored user. */
    @Test
    fun aFailedUserFetchPreloadsTheStoredUser() {
        val server = BackendServer.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            val user = runBlocking { server.api("v6/", ApiService2::class.java, server.signIn()).getUserDetails().user }.copy(email = "ann@example.com")
            val tokens = AuthTokenStore(app)
            tokens.token = AuthenticationToken(null, null, "expired")
            tokens.store.save("ExtendedUser", ExtendedUser(user), ExtendedUser::class)
            val actions = mutableListOf<Action>()
            val store = ReduxStore(appStateOf(Screen.SplashScreen2), Record(actions), Action::class, null)
            val reducer = StartupReducer(tokens)
            reducer.attach(store)
            store.middlewares.add(StartupAction::class to reducer)
            val userFetch: Middleware = UserInteractionReducer(PassengerRepository(AppCoroutineScope, server.api("v6/", ApiService2::class.java, "expired")))
            userFetch.attach(store)
            store.middlewares.add(AccountAction.FetchUser::class to userFetch)

            store.onReceive(StartupAction.Started)
            idleUntil { actions.any { it is OrdersPreloadState.Preload } }

            assertEquals(user.id, actions.filterIsInstance<OrdersPreloadState.Preload>().single().userId)
        } finally {
            server.stop()
        }
    }
}

package unnamed

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start decision as App wires it: with no stored user, Started leads to onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
}

package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The store's rules: actions sent while one is being dispatched wait their turn, a middleware that
 * answers true stops the action, actions of another type go to the parent store, and subscribers
 * get the old and the new state while the store still reads the old one.
 */
class ReduxStoreTest {

    data class Log(val entries: List<String> = emptyList()) : State

    class Named(private val name: String) : Action2 {
        override fun toString() = name
    }

    private object Append : Reducer<Action, Log, Log> {
        override fun reduce(action: Action, substate: Log, context: Log): Log =
            Log(substate.entries + action.toString())
    }

    /** Sends "B" while "A" is being dispatched; stops "stop". */
    private class Relay : ReduxComponent<Action, Log>() {
        override fun isRelevant(action: Action, state: Log): Boolean {
            if (action.toString() == "A") onReceive(Named("B"))
            return action.toString() == "stop"
        }
    }

    private class Recorder : StoreDispatcher<Log>() {
        val seen = mutableListOf<String>()

        @Suppress("UNCHECKED_CAST")
        override fun onStateChanged(action: Action, oldState: Log, newState: Log) {
            val current = (store as ReduxStore<Log, Action>).state
            seen += "$action: ${oldState.entries} -> ${newState.entries}, store ${current.entries}"
        }
    }

    private fun store(parent: ParentFactory? = null) = ReduxStore(Log(), Append, Action::class, parent)

    @Test
    fun reentrantDispatchWaitsAndMiddlewareStops() {
        val store = store()
        val relay = Relay()
        relay.attach(store)
        store.middlewares.add(Action::class to relay)
        val recorder = Recorder()
        val unsubscribe = store.subscribe(recorder)

        store.onReceive(Named("A"))
        store.onReceive(Named("stop"))

        assertEquals(listOf("A", "B"), store.state.entries)
        assertEquals(
            listOf("A: [] -> [A], store []", "B: [A] -> [A, B], store [A]"),
            recorder.seen
        )

        unsubscribe.invoke()
        store.onReceive(Named("C"))
        assertEquals(2, recorder.seen.size)
        assertEquals(listOf("A", "B", "C"), store.state.entries)
    }

    @Test
    fun unmatchedActionGoesToParent() {
        val parent = store()
        val child = ReduxStore(Log(), Append, Named::class) { parent }

        child.onReceive(Action.TimedAction(5))
        child.onReceive(Named("mine"))

        assertEquals(listOf("mine"), child.state.entries)
        assertEquals(1, parent.state.entries.size)
    }

    @Test
    fun detachedComponentsActionsAreDropped() {
        val store = store()
        val relay = Relay()
        relay.attach(store)
        relay.dispatch(Named("sent"))
        relay.detach()
        relay.dispatch(Named("late"))

        assertEquals(listOf("sent"), store.state.entries)
    }
}

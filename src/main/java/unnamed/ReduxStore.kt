/*
 * Runs a chain of stores. onReceive queues actions and processes them one at a time; middlewares
 * may stop an action, matching actions are reduced locally, and the rest go to the parent store.
 * Subscribers hear every processed action with the previous and next state, and the flow updates
 * only when the new state is not equal. Lens reads and observations climb the parent chain to the
 * first store whose state is an instance of the lens source.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Holds one state value and applies actions to it. Actions of other types go to the parent store,
 * built once, on first use, from parentFactory.
 */
class ReduxStore<S : State, A : Action>(
    initialState: S,
    private val reducer: Reducer<A, S, S>,
    private val actionClass: KClass<A>,
    parentFactory: ParentFactory?
) : ActionReceiver, StateSelector<S>, StoreScope {
    private val actionFilter: (Action) -> Boolean = { actionClass.isInstance(it) }
    /**
     * Lazy, so the factory runs at first access; a null factory makes this store the root.
     */
    private val parent: ReduxStore<*, *>? by lazy { parentFactory?.invoke() }
    private val stateFlow = MutableStateFlow(initialState)
    private val readonlyState = stateFlow.asStateFlow()
    val middlewares = EntryList<Pair<KClass<*>, Middleware>>()
    val subscribers = EntryList<Receiver<S>>()
    private val actionQueue = ArrayDeque<Action>()
    private var dispatching = false

    override val state: S
        get() = readonlyState.value

    private fun processAction(action: Action) {
        val storeName = "Store(${state::class.simpleClassName},${actionClass.simpleClassName})"
        val reducerName = "${reducer::class.simpleClassName}"
        val message = "Dispatching $action"
        Logger.tag("Store")
        Logger.info("$message | $storeName with $reducerName")

        // Every matching middleware runs; any of them may stop the action
        var wasInterrupted = false
        for ((type, middleware) in middlewares) {
            @Suppress("UNCHECKED_CAST")
            val handled = type.isInstance(action) &&
                (middleware as ReduxComponent<Action, S>).isRelevant(action, state)
            if (handled) wasInterrupted = true
        }

        if (wasInterrupted) return

        val prevState = state
        DispatchTracker.track(action, reducer)
        val nextState =
            if (actionFilter(action)) {
                // Matching ActionEffect2 actions also go to the parent before being reduced here.
                if (action is ActionEffect2 && parent != null)
                    parent?.onReceive(action)
                reducer.reduce(actionClass.cast(action), state, state)
            } else {
                parent?.onReceive(action)
                state
            }

        // Subscribers run before the flow is updated, so reading state inside onStateChanged still
        // gives prevState.
        subscribers.forEach {
            it.onStateChanged(action, prevState, nextState)
        }

        if (nextState != state) {
            stateFlow.value = nextState
            Logger.tag("Store")
            Logger.info("New state: $nextState")
        } else {
            Logger.tag("Store")
            Logger.info("Same state")
        }
    }

    override fun onReceive(action: Action) {
        // Re-entrant calls only enqueue; the outermost call drains the queue in order
        actionQueue.addFirst(action)
        if (dispatching) return
        dispatching = true
        try {
            while (actionQueue.isNotEmpty()) {
                // addFirst with removeLast gives FIFO order: if processing A enqueues B then C,
                // the deque holds C,B and B is taken first.
                val orderedAction = actionQueue.removeLast()
                processAction(orderedAction)
            }
        } finally {
            // If processAction throws, the flag is still cleared, and actions left in the queue
            // run on the next onReceive.
            dispatching = false
        }
    }

    private fun findHandlingStore(lens: StateLensFunction): ReduxStore<*, *> =
        if (lens.source.isInstance(state)) {
            this
        } else {
            parent?.findHandlingStore(lens)
                ?: error("No parent store capable of handling $lens")
        }

    fun subscribe(subscriber: Receiver<S>): RemoveEntryAction {
        subscriber.store = this
        subscribers.add(subscriber)
        return RemoveEntryAction(this, subscriber)
    }

    override fun <T> select(lens: (S) -> T): Flow<T> =
        readonlyState.map(lens).distinctUntilChanged()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> read(lens: StateLensFunction): T =
        lens.invoke(findHandlingStore(lens).state) as T

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> observe(lens: StateLensFunction): Flow<T> =
        findHandlingStore(lens).select(lens as (State) -> T).distinctUntilChanged()
}

/*
 * Lets a screen reach a ReduxStore through one property: each default member reads, selects,
 * observes or dispatches through store, and StoreDefaults holds the extensions that turn selected
 * state into coroutine collections. Observers bound to a holder go through observeState or
 * observeDistinct, which hand collectDistinct to SelectableStore.Dispatcher along with the holder.
 * The suspend variants collect in the caller's coroutine and return only when the flow ends. Each
 * collection ends in an empty catch, so an exception from the store flow, a key, a transform or a
 * callback ends that collection without reaching the caller.
 */
package unnamed

import com.ixratia.coreandroid.ui.ReduxEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** ReduxStoreHolder under the name the redesign's screens implement it by. */
typealias StoreView<S, A> = ReduxStoreHolder<S, A>

interface ReduxStoreHolder<S : State, A : Action> :
    ReceiverCallbacks,
    StateSelector<S>,
    StoreScope,
    StoreProvider<S, A>,
    SelectableStore<S, A>
{
    /** The store the holder reads its state from and dispatches to; every default below uses it. */
    val store: ReduxStore<S, A>

    override fun store(): ReduxStore<S, A> = store

    // Read on each access, so it gives the store's current state rather than a snapshot.
    override val state: S
        get() = store.state

    override fun <T> select(selector: (S) -> T): Flow<T> = store.select(selector)

    override fun <T : Any> read(lens: StateLensFunction): T = store.read<T>(lens)

    override fun <T : Any> observe(lens: StateLensFunction): Flow<T> = store.observe<T>(lens)

    override fun onReceive(action: Action) = store.onReceive(action)

    override fun <T> selectAndObserve(holder: BaseViewHolder, select: (S) -> T, observe: (T) -> Unit) =
        StoreDefaults.run { observeState(holder, select, observe) }

    override fun <T, D> selectAndObserveDiff(holder: BaseViewHolder, select: (S) -> T, diff: (T) -> D, observe: (T) -> Unit) =
        StoreDefaults.run { observeDistinct(holder, select, diff, observe) }

    /** selectAndObserveDiff under the name the screens bind by. */
    fun <T, D> bindDistinct(holder: BaseViewHolder, select: (S) -> T, diff: (T) -> D, observe: (T) -> Unit) =
        selectAndObserveDiff(holder, select, diff, observe)

    override suspend fun <T> collectSelected(select: (S) -> T, observe: (T) -> Unit) =
        StoreDefaults.run { collectState(select, observe) }

    // Passes observe as the distinct key and effect as the transform, so dispatch receives
    // effect's result.
    override suspend fun <T, D, R> launchEffect(select: (S) -> T, observe: (T) -> D, effect: (T) -> R, dispatch: (R) -> Unit) =
        StoreDefaults.run { collectTransformed(select, observe, effect, dispatch) }

    // Here observe serves as the distinct key and dispatch as the change callback.
    override suspend fun <T, D> collectEffect(select: (S) -> T, observe: (T) -> D, dispatch: (T) -> Unit) =
        StoreDefaults.run { collectDistinct(select, observe, dispatch) }

    object StoreDefaults {

        fun <S : State, A : Action, T> ReduxStoreHolder<S, A>.observeState(
            holder: BaseViewHolder,
            stateLens: (S) -> T,
            onStateChange: (T) -> Unit
        ) {
            // With the identity key, onStateChange fires only when the selected value differs by
            // equals from the one before it.
            selectAndObserveDiff(holder, stateLens, { it }, onStateChange)
        }

        fun <S : State, A : Action, T, D> ReduxStoreHolder<S, A>.observeDistinct(
            holder: BaseViewHolder,
            stateLens: (S) -> T,
            distinctKey: (T) -> D,
            onStateChange: (T) -> Unit
        ) {
            // Collection is handed to SelectableStore.Dispatcher together with holder, so this
            // function itself returns without suspending.
            SelectableStore.Dispatcher.dispatch(holder) { collectDistinct(stateLens, distinctKey, onStateChange) }
        }

        /**
         * Gives the same flow as the store's select, reachable as an extension.
         */
        fun <S : State, A : Action, T> ReduxStoreHolder<S, A>.selectFlowState(
            lens: (S) -> T
        ): Flow<T> = store.select(lens)

        // Upstream selection runs on the main dispatcher, the transform on the default one.
        suspend fun <S : State, A : Action, T, D, R> ReduxStoreHolder<S, A>.collectTransformed(
            stateLens: (S) -> T,
            distinctKey: (T) -> D,
            transform: (T) -> R,
            onChange: (R) -> Unit
        ) {
            // distinctUntilChangedBy compares the keys of consecutive values, so keys 1, 1, 2 let
            // the first and third through. Each flowOn affects only the operators above it, so
            // onEach runs in the collector's context.
            store.select(stateLens)
                .distinctUntilChangedBy(distinctKey)
                .flowOn(Dispatchers.Main)
                .map { transform(it) }
                .flowOn(Dispatchers.Default)
                .onEach { onChange(it) }
                .catch { }
                .collect()
        }

        suspend fun <S : State, A : Action, T> ReduxStoreHolder<S, A>.collectState(
            stateLens: (S) -> T,
            onChange: (T) -> Unit
        ) {
            // There is no distinct filter here: every value the store's select flow emits reaches
            // onChange.
            store.select(stateLens)
                .onEach { onChange(it) }
                .catch { }
                .collect()
        }

        suspend fun <S : State, A : Action, T, D> ReduxStoreHolder<S, A>.collectDistinct(
            stateLens: (S) -> T,
            distinctKey: (T) -> D,
            onChange: (T) -> Unit
        ) {
            store.select(stateLens)
                .distinctUntilChangedBy(distinctKey)
                .onEach { onChange(it) }
                .catch { }
                .collect()
        }

        /**
         * Only builds a ReduxEditTextBinding from all five arguments and registers it in
         * holder.callbacks.
         */
        fun <S : State, A : Action> bindEditText(
            stateLens: (S) -> String,
            onChange: (String) -> Action,
            holder: BaseViewHolder,
            storeHolder: ReduxStoreHolder<S, A>,
            editText: ReduxEditText
        ) {
            val disposable = ReduxEditTextBinding(
                stateLens,
                onChange,
                holder,
                storeHolder,
                editText
            )
            holder.callbacks.add(disposable)
        }

        /**
         * Goes through onReceive, so an implementer's override of onReceive applies.
         */
        fun <S : State, A : Action> ReduxStoreHolder<S, A>.receive(action: Action) {
            onReceive(action)
        }

        fun <S : State, A : Action, T : Any> ReduxStoreHolder<S, A>.selectFlow(lens: StateLensFunction): Flow<T> = store.observe(lens)

        fun <S : State, A : Action, T : Any> ReduxStoreHolder<S, A>.selectValue(lens: StateLensFunction): T = store.read(lens)

        /**
         * Calls store.onReceive directly, so any override of the holder's onReceive is bypassed.
         */
        fun <S : State, A : Action> ReduxStoreHolder<S, A>.dispatchToStore(action: Action) {
            store.onReceive(action)
        }
    }
}

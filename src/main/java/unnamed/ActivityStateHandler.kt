/*
 * Ties a ReduxStore subscription to the activity's lifecycleScope: stateLens projects each state,
 * null projections are dropped, and onChange runs whenever the mapper's key changes. The shorter
 * overload keys on the projected value itself.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

fun <T : State3, S : Any, D> ComponentActivity.handleStateChange(
    store: ReduxStore<T, out Action>,
    stateLens: (T) -> S?,
    mapper: (S) -> D,
    onChange: (S) -> Unit,
) {
    store.select { it }
        .mapNotNull { stateLens(it) }
        // Only changes of the mapped key are delivered
        .distinctUntilChangedBy { mapper(it) }
        .onEach { onChange(it) }
        .catch {
            Logger.exception(it)
            // Rethrowing after logging ends the collection instead of swallowing the error.
            throw it
        }
        .launchIn(lifecycleScope)
}

fun <T : State3, S : Any> ComponentActivity.handleStateChange(
    store: ReduxStore<T, out Action>,
    stateLens: (T) -> S?,
    onChange: (S) -> Unit,
) = handleStateChange(store, stateLens, { it }, onChange)

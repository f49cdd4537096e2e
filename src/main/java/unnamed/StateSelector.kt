/*
 * Exposes a store's current state and flows derived from it by a selector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface StateSelector<S : StoreState> {
    val state: S
    fun <T> select(selector: (S) -> T): Flow<T>
}

package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A Flow of T that also returns its items as a list.
 */
interface ListProvider2<out T> : Flow<T> {
    fun getItems(): List<T>
}

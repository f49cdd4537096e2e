package unnamed

import kotlinx.coroutines.flow.Flow

/** Reads and observes the state of the store, or of the first parent store, that a lens applies to. */
interface StoreScope {
    fun <T : Any> read(lens: StateLensFunction): T

    fun <T : Any> observe(lens: StateLensFunction): Flow<T>
}

/*
 * Lets code that runs during data store initialization update the shared value under a mutex. It
 * writes through the transform only when the block's result differs, and it throws once the
 * initializer flag is set.
 */
package unnamed

import androidx.datastore.core.InitializerApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataStoreUpdater(
    private val mutex: Mutex,
    private val initializer: BooleanHolder,
    private val state: ValueHolder4<Any?>,
    private val transform: DataStoreTransform<Any?>,
) : InitializerApi<Any?> {

    override suspend fun updateData(block: suspend (Any?) -> Any?): Any? {
        return mutex.withLock {
            if (initializer.value) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val oldData = state.value
            val newData = block(oldData)
            // Compares with equals against the current value, so an equal result skips the write
            // and keeps the old instance.
            if (newData != state.value) {
                transform.writeData(newData)
                state.value = newData
            }
            state.value
        }
    }
}

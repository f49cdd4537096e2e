/*
 * Contract for getting a ViewModelStore for a string key.
 */
package unnamed

import androidx.lifecycle.ViewModelStore

internal interface ViewModelStoreProvider {

    fun provide(key: String): ViewModelStore
}

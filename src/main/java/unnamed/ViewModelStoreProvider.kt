package unnamed

import androidx.lifecycle.ViewModelStore

/**
 * Implemented by objects that return the [ViewModelStore] that is scoped to them
 */
interface ViewModelStoreProvider {
    /**
     * Store whose lifetime is tied to the implementing object.
     */
    val viewModelStore: ViewModelStore
}

/*
 * Gives each back stack entry a UUID that outlives process recreation: the init block reads a UUID
 * stored under a fixed key in the SavedStateHandle and keeps it, or else makes a new one and
 * records it through the handle. When the view model is cleared, that UUID's saved state is
 * removed from the referenced holder.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import java.lang.ref.WeakReference
import java.util.UUID

public class BackStackEntryKeyViewModel(handle: SavedStateHandle) : CloseableViewModel() {
    public val uuid: UUID

    public val saveableStateKey: String = "SaveableStateHolder_BackStackEntryKey"
    /**
     * Must be assigned before onCleared runs; reading an unassigned lateinit property there
     * throws.
     */
    public lateinit var saveableStateHolderRef: WeakReference<StateHolder>

    init {
        val tmp = handle.C
        val value = try {
            tmp[saveableStateKey]
        } catch (e: ClassCastException) {
            // Drop every trace of a value stored under the key with an unexpected type
            tmp.remove(saveableStateKey)
            handle.Z.remove(saveableStateKey)
            handle.L.remove(saveableStateKey)
            null
        }
        uuid = (value as UUID?) ?: UUID.randomUUID().also {
            handle.Code(it, saveableStateKey)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        saveableStateHolderRef.get()?.removeState(uuid)
        saveableStateHolderRef.clear()
    }
}

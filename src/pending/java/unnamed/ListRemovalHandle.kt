/*
 * On dispose, adds item to the owner's removed collection.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class ListRemovalHandle(
    val owner: RemovalTracker,
    val item: Any?,
) :
    DisposableEffectResult {
    override fun dispose() {
        owner.removed.add(item)
    }
}

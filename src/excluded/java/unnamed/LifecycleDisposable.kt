/*
 * Disposing detaches the observer from the lifecycle, so it stops receiving lifecycle events.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class LifecycleDisposable(
    val lifecycle: Lifecycle,
    val observer: LifecycleObserver
) : Disposable {

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}

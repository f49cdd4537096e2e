/*
 * Adds three optional callbacks, all empty by default, to a lifecycle observer.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

interface LifecycleHooks : DefaultLifecycleObserver {
    fun onShown() {}

    fun start() {}

    fun onReleased() {}
}

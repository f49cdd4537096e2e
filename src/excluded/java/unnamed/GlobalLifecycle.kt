/*
 * Supplies a lifecycle that is permanently RESUMED. Each added observer is driven straight to
 * resumed, and any observer that is not a DefaultLifecycleObserver is rejected with
 * IllegalArgumentException.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A [Lifecycle] that is always at least at the started state. */
internal object GlobalLifecycle : Lifecycle() {

    val OWNER: LifecycleOwner = LifecycleOwner { GlobalLifecycle }

    override fun getCurrentState() = State.RESUMED

    override fun addObserver(observer: LifecycleObserver) {
        if (observer !is DefaultLifecycleObserver) {
            throw IllegalArgumentException("$observer must implement androidx.lifecycle.DefaultLifecycleObserver.")
        }
        // Callbacks run synchronously in create, start, resume order, passing OWNER, which
        // resolves back to this object.
        observer.onCreate(OWNER)
        observer.onStart(OWNER)
        observer.onResume(OWNER)
    }

    /**
     * addObserver keeps no reference, so removal has nothing to undo.
     */
    override fun removeObserver(observer: LifecycleObserver) {}

    override fun toString() = "coil.request.GlobalLifecycle"
}

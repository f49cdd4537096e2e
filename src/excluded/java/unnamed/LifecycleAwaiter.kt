/*
 * Suspends the caller until the lifecycle is at least STARTED. It returns at once if that already
 * holds; otherwise it registers a ContinuationStartObserver that resumes the coroutine.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the lifecycle has reached at least [Lifecycle.State.STARTED]. */
internal suspend fun Lifecycle.awaitState() {
    if (currentState >= Lifecycle.State.STARTED) {
        return
    }

    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startObserver = ContinuationStartObserver(cont)
            observer = startObserver
            addObserver(startObserver)
        }
    } finally {
        // The observer is removed on normal resumption and on cancellation alike. It stays null if
        // registration never ran.
        observer?.let { removeObserver(it) }
    }
}

/*
 * Lifecycle observer that resumes a waiting coroutine with Unit when the observed owner reaches
 * onStart.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation

class ContinuationStartObserver(val continuation: CancellableContinuation<Unit>) :
    DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        continuation.resumeWith(Result.success(Unit))
    }
}

package unnamed

import kotlin.jvm.internal.Lambda

// Removes the pending frame callback once the waiting side completes or is cancelled.
internal class FrameCallbackCanceller(private val callback: Y50) : Lambda<Unit>(1), (Throwable?) -> Unit {
    /**
     * The cause is ignored. Normal completion and cancellation both remove the callback.
     */
    override fun invoke(cause: Throwable?) {
        W50.Z.removeFrameCallback(callback)
    }
}

/*
 * Resumes a waiting continuation on the frame with the block's result for that frame time, or with
 * the exception the block threw.
 */
package unnamed

import android.view.Choreographer

class FrameCallbackContinuation<R>(
    val continuation: ResumableContinuation<R>,
    val block: SingleArgFunction<Long, R>,
) : Choreographer.FrameCallback {

    @Suppress("BanUncheckedException")
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching {
            block(frameTimeNanos)
        })
    }
}

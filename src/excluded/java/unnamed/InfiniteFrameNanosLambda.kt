package unnamed

import kotlin.coroutines.coroutineContext

/** Waits for the next frame of the current context's frame clock and passes its time to [onFrame]. */
fun <R> infiniteAnimationFrameBlock(
    onFrame: (frameTimeNanos: Long) -> R
): suspend () -> R = {
    coroutineContext.monotonicFrameClock.withFrameNanos(onFrame)
}

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Takes control over the clock and drives animation based on the frame time.  */
class TransitionAnimateSuspend(private val transition: Transition<Any>) {

    /**
     * Scale factor is read once; one frame callback runs per frame until the scope is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val scaleToMillis = getScaleFactor(scope.coroutineContext)
        while (scope.isActive) {
            getFrameClock(coroutineContext).withFrameNanos(FrameCallback(transition, scaleToMillis))
        }
    }
}

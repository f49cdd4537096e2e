/*
 * Per-frame callback that turns frame time into a transition's play time, doing nothing while the
 * transition is seeking.
 */
package unnamed

import kotlin.math.roundToLong

class FrameCallback(
    private val transition: Transition<Any>,
    private val scaleFactor: Float
) : (Long) -> Unit {

    override fun invoke(frameTimeNanos: Long) {
        with(transition) {
            if (!isSeeking) {
                // Long.MIN_VALUE marks an unstarted transition: its first frame becomes time zero
                // and the state is marked running.
                if (startTimeNanos == Long.MIN_VALUE) {
                    startTimeNanos = frameTimeNanos
                    transitionState.isRunning = true
                }
                var scaledPlayTimeNanos = frameTimeNanos - startTimeNanos
                // Elapsed time is divided by the factor, e.g. 1,000,000 ns at 2f gives 500,000 ns;
                // a zero factor leaves it unscaled and is flagged to onFrame.
                if (scaleFactor != 0f) {
                    scaledPlayTimeNanos = (scaledPlayTimeNanos.toDouble() / scaleFactor).roundToLong()
                }
                // Only a transition with no parent stores the play time itself.
                if (parentTransition == null) {
                    playTimeNanos = scaledPlayTimeNanos
                }
                onFrame(scaledPlayTimeNanos, scaleFactor == 0f)
            }
        }
    }
}

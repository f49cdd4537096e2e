/*
 * Advances an Interpolator by one frame: it picks a curve time, samples position and velocity
 * heading toward zero, stores both, then reports the change.
 */
package unnamed

import kotlin.math.roundToLong

class ValueUpdateStep(
    val state: Interpolator,
    val intervalMs: Float,
    val onUpdate: (delta: Float) -> Unit
) : (Long) -> Unit {
    override fun invoke(nextFrameTimeMs: Long) {
        // Long.MIN_VALUE marks an unstarted state, so the first frame measures zero elapsed time.
        if (state.startTime == Long.MIN_VALUE) {
            state.startTime = nextFrameTimeMs
        }

        val position = Vector2(state.current)

        // A zero interval asks the curve for its time to reach zero; otherwise, for example, 32 ms
        // elapsed over intervalMs 16 gives 2.
        val timeSinceStartMs = (
            if (intervalMs == 0f)
                state.curve.timeFor(Vector2(state.current), Interpolator.zero, state.velocity)
            else
                ((nextFrameTimeMs - state.startTime) / intervalMs).roundToLong()
            )

        val newPosition = state.curve.positionAt(timeSinceStartMs, position, Interpolator.zero, state.velocity).x
        val newVelocity = state.curve.velocityAt(timeSinceStartMs, position, Interpolator.zero, state.velocity)

        state.velocity = newVelocity
        // Resetting startTime makes each later frame measure only the time since the previous one.
        state.startTime = nextFrameTimeMs
        val delta = state.current - newPosition
        state.current = newPosition

        onUpdate(delta)
    }
}

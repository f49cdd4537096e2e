/*
 * Runs the animation spec toward a float value with a progress callback and converts the returned
 * Number to Float.
 */
package unnamed

class FloatAnimationDriver(
    private val animationSpec: AnimationSpec,
    val settings: AnimationSettings
) : AnimationDriver {

    override suspend fun animate(target: AnimatedFloatState, value: Float): Float {
        return (animationSpec.perform(target, value, AnimationProgressCallback(this, target)) as Number).toFloat()

    }
}

/*
 * Keeps an animation's current value in a snapshot state under the structural policy, next to its
 * velocity in vector form, the running flag and frame timestamps that default to Long.MIN_VALUE;
 * the velocity is turned back into the value type only when velocityValue is read.
 */
package unnamed

class AnimationState<T, V : MotionVector>(
    val typeConverter: ValueConverter<T, V>,
    initialValue: T,
    initialVelocityVector: V? = null,
    var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    var finishedTimeNanos: Long = Long.MIN_VALUE,
    var isRunning: Boolean = false
) : ValueState<T> {
    val valueState = mutableValueStateOf(initialValue, SnapshotPolicies.structural)
    /**
     * Without a given velocity, the initial value's own vector form, after reset(), becomes the
     * velocity.
     */
    var velocityVector: V = initialVelocityVector?.duplicate()
        ?: typeConverter.toVector(initialValue).also { it.reset() }

    override val value: T
        get() = valueState.value

    val velocityValue: T
        get() = typeConverter.fromVector(velocityVector)

    override fun toString(): String {
        return "AnimationState(" +
                "value=${valueState.value}, " +
                "velocity=${velocityValue}, " +
                "isRunning=$isRunning, " +
                "lastFrameTimeNanos=${lastFrameTimeNanos}, " +
                "finishedTimeNanos=${finishedTimeNanos}" +
                ")"
    }
}

/*
 * Runs suspend animations inside a ScrollHost.Scope. One drives a decay rule and the other moves
 * toward a target under a motion spec. In both, the step object adds what it consumed to a shared
 * FloatBox, and the result pairs the unconsumed remainder of target with the final animation
 * state.
 */
package unnamed

@JvmField
val velocityThreshold: Float = 400f

suspend fun ScrollHost.Scope.animateToWithSpec14(
    target: Float,
    initialValue: AnimState,
    spec: DecayRule,
    listener: SnapCallbacks.StepListener
): AnimOutcome {
    val consumed = FloatBox()
    val sequential = initialValue.velocityValue != 0f
    initialValue.runDecay(spec, sequential, DecayStep(target, consumed, this, listener))
    return AnimOutcome(target - consumed.value, initialValue)
}

suspend fun ScrollHost.Scope.animateToWithSpec15(
    target: Float,
    targetInty: Float,
    initialValue: AnimState,
    spec: MotionSpec,
    block: (Float) -> Unit
): AnimOutcome {
    val consumed = FloatBox()
    val startVelocity = initialValue.velocityValue
    val sequential = initialValue.velocityValue != 0f
    initialValue.runTowards(target, spec, sequential, TargetStep(targetInty, consumed, this, block))
    // Caps the end velocity at the start velocity in the start's direction: start 300 and end 500
    // give 300, start -300 and end -500 give -300, and a zero start gives 0.
    val clippedEndVelocity = clampToward(initialValue.velocityValue, startVelocity)
    return AnimOutcome(
        target - consumed.value,
        initialValue.copyAnimatable(velocityValue = clippedEndVelocity)
    )
}

// keeps value on the side of limit's sign, bounded by limit; zero limit gives zero
fun clampToward(value: Float, limit: Float): Float {
    if (limit == 0f) {
        return 0f
    }
    return if (limit > 0f) value.coerceAtMost(limit) else value.coerceAtLeast(limit)
}

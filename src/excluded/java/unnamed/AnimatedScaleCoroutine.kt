/*
 * Suspends while animating the value to 1 when visible, or to 0.8 otherwise, with the given spec.
 */
package unnamed

internal suspend fun animateScale(
    animatable: AnimatedValue<Float, FloatVector>,
    visible: Boolean,
    scaleState: BackoffPolicy,
) {
    val scale = if (visible) 1f else 0.8f

    animatable.animateTo(scale, scaleState)
}

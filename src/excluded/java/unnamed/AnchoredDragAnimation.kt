/*
 * Returns a suspend block that turns the latest target into an offset through the anchors and
 * animates the state's offset toward it, passing each frame's value and velocity to update.
 */
package unnamed

internal fun <T> animateToAnchor(
    state: DraggableAnchorState<T>,
    velocity: Float
): suspend FloatPairListener.(FloatSearch<T>, T) -> Unit = { anchors, latestTarget ->
    val targetOffset = anchors.toFraction(latestTarget)

    if (!targetOffset.isNaN()) {
        // Last value reported by the running animation
        var previousValue = if (state.offsetState.floatValue.isNaN()) 0f else state.offsetState.floatValue

        // Starts at 0f when the current offset is NaN, and a NaN target offset skips the
        // animation.
        animateTo(
            previousValue,
            targetOffset,
            velocity,
            state.animationSpec
        ) { value, valueVelocity ->
            update(value, valueVelocity)
            previousValue = value
        }
    }
}

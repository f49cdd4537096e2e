/*
 * Animates an anchored drag offset from its current value toward the offset of target in anchors,
 * reporting each frame's value and velocity to updater.
 */
package unnamed

internal class AnimateToSuspendLambda(
        private val anchoredDraggableState: AnchoredDraggableState<Any>,
        private val velocity: Float
) {
    suspend fun invoke(updater: OffsetListener, anchors: Slider, target: Any) {
        val targetOffset = anchors.positionOf(target)
        // A target without a position (NaN) animates nothing.
        if (!targetOffset.isNaN()) {
            // A NaN current offset starts the animation from 0.
            var latestOffset = if (anchoredDraggableState.offset.value.isNaN()) {
                0f
            } else {
                anchoredDraggableState.offset.value
            }
            animateTo(
                    latestOffset,
                    targetOffset,
                    velocity,
                    anchoredDraggableState.lastVelocity,
            ) { value, velocity ->
                updater.onOffsetChanged(value, velocity)
                latestOffset = value
            }
        }
    }
}

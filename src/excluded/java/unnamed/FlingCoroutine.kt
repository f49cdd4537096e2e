package unnamed

/**
 * Performs a fling with [velocity], letting the nested scroll parent consume part of it
 * before and after the fling animation.
 *
 * @param velocity The velocity dispatched when this gesture is started.
 *
 * @return The part of [velocity] that was consumed
 */
suspend fun ScrollableNode.performFling(velocity: Velocity): Velocity {
    var currentVelocity = velocity
    val scrollableParent = parentNode
    // The parent consumes first. Only the rest reaches this node's fling.
    val preFling = scrollableParent.preFling(currentVelocity)
    currentVelocity -= preFling

    @Suppress("EXPERIMENTAL_API_USAGE")
    val availableForPostFling = fling(currentVelocity)
    currentVelocity -= availableForPostFling
    val postFling = scrollableParent.consumeScroll(currentVelocity, availableForPostFling)
    val velocityLeft = availableForPostFling - postFling
    // Worked example: 1000 in, parent takes 200, fling leaves 300, parent takes 100 more, so 800
    // is returned.
    return velocity - velocityLeft
}

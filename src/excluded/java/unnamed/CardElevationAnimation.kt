/*
 * Applies one elevation update as a suspending step, so run must be called from a coroutine.
 */
package unnamed

/**
 * Brings [elevationState] to [targetElevation]: directly when [animate] is false, otherwise by
 * animating from the interaction that matches the current elevation towards [interaction].
 */
class CardElevationAnimation(
    val elevationState: Animatable<Dp, AnimationVector1D>,
    val targetElevation: Dp,
    val animate: Boolean,
    val elevationValues: AnimatedFloatSet,
    val interaction: Interaction
) {
    suspend fun run() {
        // Equal values return at once, so a repeated call neither snaps nor starts an animation.
        if (elevationState.value != targetElevation) {
            if (!animate) {
                elevationState.snapTo(targetElevation)
            } else {
                // The current elevation is checked against the stored values in the order pending,
                // error, done, resting. The first equal one picks the starting interaction, and no
                // match gives null.
                val targetInteraction =
                    when (elevationState.value) {
                        elevationValues.pendingValue -> PressInteraction.Pressed(0L)
                        elevationValues.errorValue -> FocusedInteraction()
                        elevationValues.doneValue -> HoveredInteraction()
                        elevationValues.restingValue -> DefaultInteraction()
                        else -> null
                    }

                elevationState.animateElevationTo(
                    targetElevation,
                    targetInteraction,
                    interaction
                )
            }
        }
    }
}

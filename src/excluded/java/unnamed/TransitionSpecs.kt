/*
 * Picks an animation spec for moving a Dp animatable to target, based on the interaction being
 * entered or left, and snaps instead when no case matches. Three shared BackoffPolicy values are
 * built once in init. Two use a cubic bezier easing of 0.4, 0, 0.6, 1, and one uses
 * MotionTokens.EMPHASIZED_CURVE.
 */
package unnamed

object TransitionSpecs {
    val defaultSpec: BackoffPolicy<Dp>
    val slowSpec: BackoffPolicy<Dp>
    val fastSpec: BackoffPolicy<Dp>

    init {
        val easing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f)
        defaultSpec = BackoffPolicy(120, 0, MotionTokens.EMPHASIZED_CURVE)
        slowSpec = BackoffPolicy(150, 0, easing)
        fastSpec = BackoffPolicy(120, 0, easing)
    }

    suspend fun animateWithSpec(
        animatable: Animatable<Dp, AnimationVector1D>,
        target: Float,
        from: EmptyMarker8?,
        to: EmptyMarker8?
    ) {
        var spec: BackoffPolicy<Dp>? = null

        // The interaction being entered takes precedence over the one being left.
        if (to != null) {
            val isTimed = to is TimedAction

            if (isTimed || to is EmptyMarker || to is ReadOnlyMarker || to is EmptyImplementation) {
                spec = defaultSpec
            }
        } else if (from != null) {
            val isTimed = from is TimedAction

            if (!isTimed && from !is EmptyMarker) {
                if (from is ReadOnlyMarker) {
                    spec = fastSpec
                } else if (from is EmptyImplementation) {
                    spec = slowSpec
                }
            } else {
                spec = slowSpec
            }
        }

        // Example: if to is some other EmptyMarker8 type, spec stays null and the value snaps,
        // even when from alone would have matched a case.
        if (spec != null) {
            animatable.animateTo(Dp(target), spec)
        } else {
            animatable.snapTo(Dp(target))
        }
    }
}

package unnamed

import java.util.concurrent.CancellationException

/**
 * A cancellation that carries a code and the animation state at the moment it was raised.
 */
class AnimationCancellationException(
    val code: Int,
    val cancellationValue: AnimationState<Float, AnimationVector>
) : CancellationException()

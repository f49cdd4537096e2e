/*
 * A predicate that is true only when both the current and the target transition phase are
 * PostExit.
 */
package unnamed

class PostExitCheck(
    private val animatedState: AnimatedStateHost<TransitionPhase>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return animatedState.currentState == TransitionPhase.PostExit &&
                animatedState.targetState.value == TransitionPhase.PostExit
    }
}

/*
 * Pairs an animation's final state with the reason it ended, both printed by toString.
 */
package unnamed

public class AnimationResult<T, V : AnimationVector>(
    public val endState: AnimationState<T, V>,
    public val endReason: AnimationEndReason,
) {
    override fun toString(): String {
        return "AnimationResult(endReason=$endReason, endState=$endState)"
    }
}

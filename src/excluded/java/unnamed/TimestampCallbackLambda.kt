/*
 * Frame callback that passes each timestamp, with density and both states, to
 * AnimationFrames.updateState.
 */
package unnamed

class TimestampCallbackLambda(
    val stateHolder: ValueHolder4<AnimationScope<Any?, Any?>?>,
    val density: Float,
    val sourceState: AnimationStateSource<Any?, Any?>,
    val targetState: AnimationState<Any?, Any?>,
    val onUpdate: (AnimationScope<Any?, Any?>) -> Unit
) : (Long) -> Unit {

    override fun invoke(longValue: Long) {
        // Throws if the holder has no scope when a frame arrives.
        val animationScope = stateHolder.value!!
        AnimationFrames.updateState(animationScope, longValue, density, sourceState, targetState, onUpdate)
    }
}

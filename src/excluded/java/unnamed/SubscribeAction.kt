package unnamed

import kotlin.jvm.internal.Lambda

class SubscribeAction(
    val owner: InfiniteTransition,
    val observer: InfiniteTransition.TransitionAnimationState<Any, Any>
) : Lambda<Any>(1),
    Function1<Any, Any> {

    /**
     * Flagging a refresh makes the transition pick up the added animation. The result holds both
     * owner and observer.
     */
    override fun invoke(scope: Any): Any {
        // Registers the animation and marks the transition for refresh
        owner.animations.add(observer)
        owner.needsRefresh.value = true
        return TransitionDisposeResult(owner, observer)
    }

}

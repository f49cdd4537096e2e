/*
 * A coroutine body that awaits animateElevation for one interaction and then completes with Unit;
 * invoke starts a fresh copy made by create.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ElevationAnimationLambda(
    val animatable: FabElevationAnimatable,
    val interaction: UserInteraction,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Any?, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ElevationAnimationLambda(animatable, interaction, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ElevationAnimationLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 0 is the first run; label 1 means animateElevation suspended and this is the
        // resume, where only a failure result is rethrown.
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // Set before the call, so that a resume after suspension lands in branch 1.
                label = 1
                if (animatable.animateElevation(interaction, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

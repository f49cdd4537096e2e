/*
 * Runs a press gesture for a clickable node as a three-argument suspend lambda. invoke builds a
 * fresh copy carrying the pointer scope and the unpacked press timestamp, then starts it.
 * invokeSuspend is a two-step state machine keyed by label: step 0 checks the node and hands off
 * to withScope, and step 1 handles the resume after that call suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ClickableSuspendLambda(
    @JvmField val node: ClickableNode,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0
    @JvmField
    var pressTimestamp: Long = 0
    lateinit var pointerScope: PaymentMethodRequestHandler

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val lambda = ClickableSuspendLambda(node, p3 as Continuation<Any?>)
        lambda.pointerScope = p1 as PaymentMethodRequestHandler
        lambda.pressTimestamp = (p2 as LongWrapper).packedValue
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = label
        if (i == 0) {
            result.getOrThrow()
            val scope = pointerScope
            val timestamp = pressTimestamp
            val clickable: AbstractClickableNode = node
            if (clickable.enabled) {
                // label is set before the call, so a later resume takes the label-1 branch.
                label = 1
                val source = clickable.interactionSource
                // A disabled node, or one with no interaction source, finishes at once with Unit.
                if (source != null &&
                    ScopeKt.withScope(PressGestureBlock(scope, timestamp, source, clickable, null), this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            return Unit
        } else if (i != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            // Rethrows any failure from the suspended press block before finishing.
            result.getOrThrow()
            return Unit
        }
    }
}

/*
 * Function reference that binds a CancellableOperation's onCancellationImplDoNotCall as a
 * three-argument function, so that calls reach the operation's onCancellation handler.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class CancelHandlerFunction(
    receiver: CancellableOperation
) : FunctionReference2(
    3,
    receiver,
    CancellableOperation::class.java,
    "onCancellationImplDoNotCall",
    "onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V",
    0
), Function3<Throwable, Any?, CoroutineContext, Unit> {

    override fun invoke(
        cause: Throwable,
        value: Any?,
        context: CoroutineContext
    ) {
        // If onCancellation is null, the double-bang throws NullPointerException. The cause is
        // never passed on; only the value and the context are.
        val handler = (receiver as CancellableOperation).onCancellation!!

        ByteBuffer2.callOnCancellation(handler, value, context)
    }
}

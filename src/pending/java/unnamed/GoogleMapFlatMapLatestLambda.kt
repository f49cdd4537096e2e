/*
 * Suspend lambda for a flatMapLatest transform. Each invoke builds a fresh instance bound to the
 * given collector and argument, then runs it. Its state machine forwards the holder's mapper flow
 * into the collector through E40.o. It returns the suspension marker if that call suspends, and
 * Unit once resumed at label 1.
 */
package unnamed

@C40(
    c = "com.ixratia.commons.architecture.map.GoogleMapWrapper\$special\$\$inlined\$flatMapLatest\$3",
    f = "GoogleMapWrapper.kt",
    l = [189],
    m = "invokeSuspend",
)
class GoogleMapFlatMapLatestLambda(continuation: cY<Any?>?, val holder: ReceiverHolder) :
    tF2(3, continuation), ME0<Any?, Any?, Any?, Any?> {
    var label: Int = 0
    var argument: Any? = null
    var collector: Qz0<Any?>? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val target = p1 as Qz0<Any?>
        val continuation = p3 as cY<Any?>
        // A new instance per call keeps separate collections from sharing label and collector.
        val lambda = GoogleMapFlatMapLatestLambda(continuation, this.holder)
        lambda.collector = target
        lambda.argument = p2
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = AZ.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                N92.Code(result)
                val target = collector
                val flow = this.holder.mapper
                label = 1
                if (E40.o(target, flow, this) == suspended) return suspended
            }
            1 -> N92.Code(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

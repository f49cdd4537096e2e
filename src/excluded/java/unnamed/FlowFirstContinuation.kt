/*
 * Continuation that stores the resume result and its working fields across suspensions, and
 * re-enters FlowOperators.first with itself when resumed.
 */
package unnamed

class FlowFirstContinuation<T>(completion: Continuation2<*>?) : InterceptableContinuation(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var action: TwoArgFunction? = null

    @JvmField
    var collector: FirstFlowCollector? = null

    @JvmField
    var resultRef: ObjectHolder? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and leaves its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return FlowOperators.first(null, null, this)
    }
}

/*
 * Continuation frame for controller.getStateAsEvents. On resume it stores the result, sets the
 * sign bit of label to mark the resumption, and calls that method again, passing itself.
 */
package unnamed

class FlattenedPageState(
    @JvmField val controller: FlattenedPageController<Any?>,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var pendingState: PendingState? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return controller.getStateAsEvents(this)
    }
}

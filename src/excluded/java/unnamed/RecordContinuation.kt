/*
 * Continuation frame for ItemBuffer.record, whose fields keep the function's locals and label
 * between suspensions.
 */
package unnamed

internal class RecordContinuation(
    @JvmField val flow: ItemBuffer<Any>,
    completion: ContinuationFrame
) : ContinuationFrame(completion) {
    @JvmField
    var pageFlow: ItemBuffer<*>? = null

    @JvmField
    var state: RecordedEvent? = null

    @JvmField
    var event: IndexedValue2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var labelState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of the label tells record it is being resumed, not called fresh.
        this.labelState = this.labelState or Int.MIN_VALUE
        return this.flow.record(null, this)
    }
}

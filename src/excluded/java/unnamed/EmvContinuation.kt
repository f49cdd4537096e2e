/*
 * Continuation for a suspended parseFCIProprietaryTemplate call. Resuming stores the result, sets
 * label's sign bit, and re-enters the call.
 */
package unnamed

class EmvContinuation(val parser: EmvParser, completion: ContinuationBase?) : ContinuationBase(completion) {
    var savedParser: EmvParser? = null
    var result: Any? = null
    var savedCount = 0
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return parser.parseFCIProprietaryTemplate(null, this)
    }
}

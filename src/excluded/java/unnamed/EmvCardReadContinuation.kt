/*
 * Resumes a suspended `parser.readEmvCard` call. `invokeSuspend` stores the incoming result, sets
 * the top bit of `label`, and calls `readEmvCard` again with this same object.
 */
package unnamed

import java.io.IOException

class EmvCardReadContinuation(val parser: EmvParser, completion: InterceptableContinuation) :
    InterceptableContinuation(completion) {

    var label: Int = 0
    var cachedParser: EmvParser? = null
    var result: Any? = null

    @Throws(IOException::class)
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return parser.readEmvCard(this)
    }
}

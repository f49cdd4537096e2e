/*
 * Keeps the parser, card data, iterator and index of extractCommonsCardData while it is suspended.
 * invokeSuspend stores the result, sets the sign bit on labelFlags and calls emvParser again with
 * itself to resume the call.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.ixratia.nfc.parser.EmvParser", f = "EmvParser.kt", l = [278, 286], m = "extractCommonsCardData")
class EmvCommonsCardDataContinuation(val emvParser: EmvParser, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var parser: EmvParser? = null
    var card: AflData? = null
    var iterator: Iterator<*>? = null
    var label: Int = 0
    var index: Int = 0
    var result: Any? = null
    var labelFlags: Int = 0
    override fun invokeSuspend(k: Any?): Any? {
        this.result = k
        this.labelFlags = this.labelFlags or Int.MIN_VALUE
        return emvParser.extractCommonsCardData(null, this)
    }
}

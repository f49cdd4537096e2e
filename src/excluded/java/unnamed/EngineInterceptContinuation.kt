/*
 * Holds the suspended state of intercept. On resumption it stores the result, sets the label's
 * sign bit and calls outerEngine.intercept again with itself so the call continues where it
 * stopped.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = [75], m = "intercept")
class EngineInterceptContinuation(val outerEngine: EngineResult, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var engine: EngineResult? = null
    var request: EngineRequest? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(o: Any?): Any? {
        result = o
        label = label or Int.MIN_VALUE
        return outerEngine.intercept(null, this)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CameraServiceSetupContinuation(
    val service: CameraService,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    var label = 0
    var setupContinuation: CameraService? = null
    var result: Any? = null

    /**
     * Records the resumed value and calls setup again with this same object, so setup can continue
     * from the stored label.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call for the state machine in setup
        this.label = this.label or Int.MIN_VALUE
        return service.setup(this)
    }

}

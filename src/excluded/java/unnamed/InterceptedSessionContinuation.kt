/*
 * Holds the suspended state of interceptedTextInputSession. On resume, invokeSuspend stores the
 * outcome in result, sets the sign bit of label and calls that function again with this
 * continuation, so the function can read both fields. The no-argument constructor always throws
 * NullPointerException.
 */
package unnamed

@DebugMetadata(
    c = "androidx.compose.ui.platform.PlatformTextInputModifierNodeKt",
    f = "PlatformTextInputModifierNode.kt",
    l = [194, 196],
    m = "interceptedTextInputSession",
)
public class InterceptedSessionContinuation : ContinuationImpl {
    @JvmField
    public var result: Any? = null

    @JvmField
    public var label: Int = 0

    public constructor() : super(null) {
        throw NullPointerException()
    }

    public constructor(completion: Continuation<Any?>?) : super(completion)

    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        label = label or Int.MIN_VALUE
        PlatformTextInputModifierNodeKt.interceptedTextInputSession(null, null, null, this)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}

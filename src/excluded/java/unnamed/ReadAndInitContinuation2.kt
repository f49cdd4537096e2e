/*
 * Resumes the owner's suspended read-and-init call by re-entering it with this same object.
 */
package unnamed

// Continuation state of SingleProcessDataStore.readAndInitOrPropagateAndThrowFailure
class ReadAndInitContinuation2(
    @JvmField val owner: SingleProcessDataStore<Any?>,
    completion: InterceptableContinuation?,
) : InterceptableContinuation(completion) {
    @JvmField
    var resumeFlags = 0

    @JvmField
    var store: SingleProcessDataStore<*>? = null

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        // The outcome and the top bit of resumeFlags are stored before the call, so the re-entered
        // method can read both from this continuation.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return owner.readAndInitOrPropagateAndThrowFailure(this)
    }
}

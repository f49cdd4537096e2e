/*
 * A continuation for SingleRunner.Holder.tryEnqueue that holds its locals in fields. On resumption
 * it stores the result, sets the top bit of flags and re-enters tryEnqueue with itself.
 */
package unnamed

class TryEnqueueContinuation(val outer: SingleRunner.Holder, completion: SuspendContinuation?) : SuspendContinuation(completion) {
    var index: Int = 0
    var holder: SingleRunner.Holder? = null
    var lock: LockHandle? = null
    var job: TaskJob? = null

    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return outer.tryEnqueue(0, null, this)
    }
}

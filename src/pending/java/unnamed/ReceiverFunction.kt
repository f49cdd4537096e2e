/*
 * Function reference whose kind selects the call on receiver: 0 passes the argument to
 * onStateChange, any other kind casts it to Throwable for onError.
 */
package unnamed

class ReceiverFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<out Any>?,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
): FunctionReferenceBase(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (receiver as StateViewBinder).onStateChange(p1)
            else -> (receiver as ErrorCallback).onError(p1 as Throwable)
        }
    }
}

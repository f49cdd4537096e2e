/*
 * Property reference that reads and writes activateJob on its receiver as a
 * VerificationInteractor. The setter casts the value to Job, so any other type throws
 * ClassCastException.
 */
package unnamed

class PropertyAccessor4(
    receiver: Any?,
    owner: Class<out Any?>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return (this.receiver as VerificationInteractor).activateJob
    }

    override fun set(value: Any?) {
        (this.receiver as VerificationInteractor).activateJob = value as kotlinx.coroutines.Job
    }
}

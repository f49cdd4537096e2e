/*
 * Mutable property reference on a VerificationInteractor receiver: get reads activateJob, and set
 * casts the value to Job before assigning it.
 */
package unnamed

class ReceiverFieldProperty2 : kotlin.jvm.internal.MutablePropertyReference0Impl {
    constructor(receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(receiver, owner, name, signature, flags)

    public override fun get(): Any? {
        return (receiver as VerificationInteractor).activateJob
    }

    public override fun set(`value`: Any?) {
        (receiver as VerificationInteractor).activateJob = `value` as kotlinx.coroutines.Job
    }
}

package unnamed

import kotlinx.coroutines.Job
import kotlin.jvm.internal.MutablePropertyReference0Impl

class MutableFieldReference2(
        receiver: Any?,
        owner: Class<*>?,
        name: String,
        signature: String,
        flags: Int
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    /**
     * Throws ClassCastException unless receiver is that interactor; set also accepts only a
     * Job.
     */
    override fun get(): Any?              = (receiver as SendBirdInteractor).pushJob
    override fun set(value: Any?)         { (receiver as SendBirdInteractor).pushJob = value as Job }
}

/*
 * Holds the locals of getRegisteredSubscribers across suspensions. Each resume stores the result,
 * sets the label's top bit and calls that function again with this object.
 */
package unnamed

import com.google.firebase.sessions.api.FirebaseSessionsDependencies

class RegisteredSubscribersContinuation(
    val owner: FirebaseSessionsDependencies,
    completion: InterceptableContinuation
) : InterceptableContinuation(completion) {
    var subscribers: SubscriberState? = null
    var registry: Map<*, *>? = null
    var subscriber: SubscriberRegistry.Entry? = null
    var iterator: Iterator<*>? = null
    var result: Map<*, *>? = null
    var key: Any? = null
    var suspendResult: Any? = null
    var coroutineLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.suspendResult = result
        // The sign bit is set while the lower bits keep the label.
        this.coroutineLabel = this.coroutineLabel or Int.MIN_VALUE
        return owner.getRegisteredSubscribers(this)
    }
}

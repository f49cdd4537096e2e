/*
 * Adapts a one-argument function, held as the reference's receiver, to a call that takes a
 * DeviceInfo and a continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

class DeviceInfoReference(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
        Function2<DeviceInfo, Continuation<Unit>, Any?> {

    /**
     * The continuation is ignored. The receiver runs directly, and the call never suspends and
     * always returns Unit.
     */
    override fun invoke(deviceInfo: DeviceInfo, completion: Continuation<Unit>): Any? {
        @Suppress("UNCHECKED_CAST")
        (receiver as Function1<DeviceInfo, Any?>).invoke(deviceInfo)
        return Unit
    }
}

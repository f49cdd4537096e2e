/*
 * A no-argument property reference whose get reads value from a receiver that must be an
 * AnimatedFloatState.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0

class ValuePropertyReference(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return (receiver as AnimatedFloatState<*>).value
    }

}

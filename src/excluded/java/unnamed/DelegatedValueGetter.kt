/*
 * Property reference whose get casts the receiver to AnimatedFloatState and returns its value;
 * other receivers fail the cast.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

class DelegatedValueGetter(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return (this.receiver as AnimatedFloatState).value
    }
}

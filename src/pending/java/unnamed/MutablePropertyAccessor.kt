/*
 * Property reference whose get and set target OrderLoader.order when kind is 0 and
 * SignInLauncher.signInJob for any other kind. The receiver is cast to that class, and set casts
 * the value to TaskJob, so a wrong receiver or value throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable property accessor for SignInLauncher/OrderLoader
 */
class MutablePropertyAccessor(
    flags: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    val kind: Int
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as OrderLoader).order
            else -> (receiver as SignInLauncher).signInJob
        }
    }

    override fun set(value: Any?) {
        when (kind) {
            0 -> (receiver as OrderLoader).order = value as TaskJob
            else -> (receiver as SignInLauncher).signInJob = value as TaskJob
        }
    }
}

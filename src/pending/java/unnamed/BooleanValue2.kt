/*
 * Wraps a Boolean and exposes it, boxed as Any, as value.
 */
package unnamed

class BooleanValue2(val booleanValue: Boolean) : ValueHolder15 {
    override val value: Any
        get() {
            return booleanValue as Any
        }
}

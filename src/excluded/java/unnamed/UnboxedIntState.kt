/*
 * Exposes a mutable value as an int; intValue accepts any Number, while getValue throws unless the
 * value is an Int.
 */
package unnamed

public class UnboxedIntState(private val baseState: MutableValue) : IntValueProvider {
    override fun intValue(): Int {
        return (baseState.getValue() as Number).toInt()
    }
    override fun getValue(): Any {
        return baseState.value as Int
    }
    override fun toString(): String {
        return "UnboxedIntState(baseState=$baseState)@${hashCode()}"
    }
}

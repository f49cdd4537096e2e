/*
 * Stores a value in its own field and in holder and marks holder as set, while setValueSource
 * replaces the holder's state source instead.
 */
package unnamed

public class ValueHolder13 {

    @JvmField
    public var value: Any? = null

    public val holder = Holder.Impl()

    public fun setValue(value: Any?) {
        this.value = value
        holder.value = value
        holder.isSet = true
    }

    @Suppress("UNCHECKED_CAST")
    public fun setValueSource(source: HolderState<*>) {
        holder.state = source as HolderState<Any?>
    }
}

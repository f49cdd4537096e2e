/*
 * Property type whose value can also be read by calling it.
 */
package unnamed

interface ReadableValue<V> : KProperty<V>, Function0<V>{
    fun get(): V
    override val getter: ValueGetter<V>

    interface ValueGetter<V> : KProperty.Getter<V>, Function0<V>{}
}

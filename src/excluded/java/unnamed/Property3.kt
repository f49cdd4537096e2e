/*
 * Declares a property read by calling it with two receivers.
 */
package unnamed

public interface Property3<D, E, out V> : ReflectProperty<V>, Function2<D, E, V> {
    interface Getter3<D, E, out V> : ReflectProperty.Getter<V>, Function2<D, E, V>

    val getter: Getter3<D, E, V>
}

package unnamed

import kotlin.reflect.KProperty

/**
 * A property read from a receiver of type T. Its value is obtained with [get] or by invoking
 * the accessor with the receiver.
 */
public interface PropertyAccessor3<out T, out V> : KProperty<V>, Function1<@UnsafeVariance T, V> {
    /**
     * Narrows the inherited getter so it can also be invoked with a receiver of type T.
     */
    @Suppress("UPPER_BOUND_VIOLATED_BASED_ON_JAVA_ANNOTATIONS")
    override val getter: Getter<@UnsafeVariance T, @UnsafeVariance V>

    /**
     * Returns the value of the property for the given receiver.
     */
    public operator fun get(receiver: @UnsafeVariance T): V

    /**
     * The getter of the property, invoked with the receiver.
     */
    public interface Getter<out T, out V> : KProperty.Getter<V>, Function1<@UnsafeVariance T, V>
}

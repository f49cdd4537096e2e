package unnamed

public interface MutableProperty2<T, V> : PropertyAccessor3<T, V>, SettableProperty<V> {
    /**
     * Sets the value on receiver thisRef. The setter offers the same operation as a two-argument
     * function.
     */
    public fun setValue(thisRef: T, value: V)

    /**
     * Gets the object which represents an operation to set a property's value.
     */
    public override val setter: Setter<T, V>

    /**
     * Represents an operation to set value of a property.
     */
    public interface Setter<T, V> : SettableProperty.Setter<V>, Function2<T, V, Unit>
}

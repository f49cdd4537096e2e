package unnamed

/**
 * A readable value that can also be changed through [set] or its [setter].
 */
interface MutableProperty<V> : ReadableValue<V>, SettableProperty<V> {

    override val setter: SetterFunction<V>

    fun set(value: V)

    /**
     * The setter is also a plain (V) -> Unit, so it can be passed wherever a function is expected.
     */
    interface SetterFunction<V> : SettableProperty.Setter<V>, (V) -> Unit

}

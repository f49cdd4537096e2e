/*
 * Property delegate holding one value. Every set calls beforeChange with the property first and
 * then stores the new value.
 */
package unnamed

import kotlin.reflect.KProperty

internal abstract class ObservableValue2<V> : MutableValueProperty<Any?, V> {

    private var value: V? = null

    open fun beforeChange(property: KProperty<*>) {
        // empty method - override by subclasses
    }

    /**
     * Before the first set, value is null, so this returns null unchecked even when V is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun getValue(thisRef: Any?, property: KProperty<*>): V = value as V

    final override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: V) {
        beforeChange(property)
        value = newValue
    }

    final override fun toString(): String = "ObservableProperty(value=$value)"
}

package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that also supports assignment.
 */
interface MutableValueProperty<T, V> : ReadOnlyProperty<T, V> {

    /**
     * Supplying setValue is what lets a var, not just a val, be delegated to this type.
     */
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}

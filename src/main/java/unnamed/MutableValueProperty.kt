package unnamed

import kotlin.reflect.KProperty

/**
 * Property delegate that also supports assignment.
 */
interface MutableValueProperty<T, V> : U32<T, V> {

    /**
     * Supplying setValue is what lets a var, not just a val, be delegated to this type.
     */
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}

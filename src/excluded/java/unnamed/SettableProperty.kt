/*
 * Adds a setter accessor, typed with FunctionMetadata<Unit>, to a reflected property.
 */
package unnamed

import kotlin.reflect.KProperty

interface SettableProperty<V> : KProperty<V> {
  val setter: Setter<V>

  interface Setter<out V> : KProperty.Accessor<V>, FunctionMetadata<Unit>
}

/*
 * A read-only property delegate that ignores its owner and property and fetches a SiteFormatter
 * from the registry's component, then casts it to V.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

internal class SiteFormatterDelegate<T, V>(private val registry: SerializableTypeRegistry) : ReadOnlyProperty<T, V> {

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // This runs on every getValue, so each property read repeats the lookup.
        val component = registry.component
        val type = SiteFormatter::class
        // Classes listed in the registry are keyed by their full type, others by class.
        val key = if (SerializableTypeRegistry.typedClasses.contains(type)) {
            DependencyKey.ByType(typeOf<SiteFormatter>())
        } else {
            DependencyKey.ByClass(type)
        }
        @Suppress("UNCHECKED_CAST")
        return (component as Component).request(key).get() as V
    }
}

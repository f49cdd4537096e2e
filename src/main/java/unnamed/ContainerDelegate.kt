/*
 * Read-only delegate that always returns the ImageLoader binding from the registry's component,
 * whatever the property. The lookup uses the full type when ImageLoader is in SUPPORTED_TYPES and
 * the class otherwise, and the result is cast to V unchecked.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class ContainerDelegate<T : Any, V>(
    private val reg: SerializableTypeRegistry,
) : ReadOnlyProperty<T, V> {
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        val component = reg.component
        val type = ImageLoader::class
        val bindingRef = if (type in SerializableTypeRegistry.SUPPORTED_TYPES)
            DependencyKey.ByType(typeOf<ImageLoader>())
        else
            DependencyKey.ByClass(type)
        @Suppress("UNCHECKED_CAST")
        return (component as Component).request(bindingRef).get() as V
    }
}

/*
 * Supplies an ImageLoader as a read-only property. Each read builds a dependency key, by class
 * when ImageLoader is not in SUPPORTED_TYPES and by full type otherwise, then requests that key
 * from the registry's component.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class ImageLoaderDelegate(private val registry: SerializableTypeRegistry) : ReadOnlyProperty<Any, ImageLoader> {
    override fun getValue(thisRef: Any, property: KProperty<*>): ImageLoader {
        val r = registry.component
        val k = ImageLoader::class
        val b = if (!SerializableTypeRegistry.SUPPORTED_TYPES.contains(k)) {
            DependencyKey.ByClass(k)
        } else {
            DependencyKey.ByType(typeOf<ImageLoader>())
        }
        return (r as Component).request(b).get() as ImageLoader
    }
}

package unnamed

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

class ImageLoaderDelegate<T : Any, V>(
    @JvmField val module: ImageLoaderModule
) : CorruptionHandler<T, V> {

    override fun getValue(
        thisRef: T,
        property: KProperty<*>
    ): V {
        val registry = module.registry()
        val componentClass = Reflection.createKotlinClass(ImageLoader::class.java)
        val requestedClass = componentClass
        // Types listed in supportedTypes are looked up by Key; any other class by Kind.
        val key = if (requestedClass in ImageLoaderModule.supportedTypes) {
            ComponentKey.Key(Reflection.getOrCreateKotlinClass(ImageLoader::class.java))
        } else {
            ComponentKey.Kind(requestedClass)
        }
        // thisRef and property are ignored; the cast to V is unchecked.
        @Suppress("UNCHECKED_CAST")
        return (registry as Provider2).component(key).get() as V
    }
}

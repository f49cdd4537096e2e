package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

/**
 * The type parameters are not checked; the value is always the injector's PassengerApi, cast
 * unchecked to V.
 */
internal class PassengerApiDelegate<in T : Any, out V>(private val registry: SerializableTypeRegistry) : ReadOnlyProperty<T, V> {

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        val injector = registry.injector()
        val apiClass = PassengerApi::class
        // Parameterized types are bound by their full type, others by class
        val binding = if (SerializableTypeRegistry.parameterizedTypes.contains(apiClass)) {
            BindingRef.ByType(typeOf<PassengerApi>())
        } else {
            BindingRef.ByClass(apiClass)
        }
        // Any injector that is not a DefaultInjector throws ClassCastException here.
        return (injector as DefaultInjector).provider(binding).get() as V
    }
}

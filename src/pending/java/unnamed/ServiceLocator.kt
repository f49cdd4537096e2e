/*
 * Exposes two dependencies that are resolved again on every property read from the registry's
 * component. No value is cached. Each delegate builds its lookup key from the full type when the
 * class is in the registry's typed set, otherwise from the class alone. It then fetches the
 * instance from the component's provider for that key.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

object ServiceLocator {

    private val runtimeConfig: RuntimeConfig by RuntimeConfigDelegate(SerializableTypeRegistry)
    val apiComponent: ApiComponent by ApiComponentDelegate(SerializableTypeRegistry)

    fun runtimeOverride(): RuntimeOverride? {
        // Reading the property forces resolution; the value is discarded and the method always
        // returns null.
        runtimeConfig
        return null
    }

    private class RuntimeConfigDelegate(private val registry: SerializableTypeRegistry) :
        ReadOnlyProperty<Any, RuntimeConfig> {
        override operator fun getValue(thisRef: Any, property: KProperty<*>): RuntimeConfig {
            val injector = registry.component
            val kClass = RuntimeConfig::class
            // Classes registered with generic parameters are looked up by their full type
            val key = if (SerializableTypeRegistry.typedClasses.contains(kClass)) {
                DependencyKey.OfType(typeOf<RuntimeConfig>())
            } else {
                DependencyKey.OfClass(kClass)
            }
            // Both casts are unchecked at compile time; a component or instance of another type
            // throws ClassCastException.
            return (injector as Component).provider(key).get() as RuntimeConfig
        }
    }

    private class ApiComponentDelegate(private val registry: SerializableTypeRegistry) :
        ReadOnlyProperty<Any, ApiComponent> {
        override operator fun getValue(thisRef: Any, property: KProperty<*>): ApiComponent {
            val injector = registry.component
            val kClass = ApiComponent::class
            // Uses the same key rule as the runtime config delegate.
            val key = if (SerializableTypeRegistry.typedClasses.contains(kClass)) {
                DependencyKey.OfType(typeOf<ApiComponent>())
            } else {
                DependencyKey.OfClass(kClass)
            }
            return (injector as Component).provider(key).get() as ApiComponent
        }
    }
}

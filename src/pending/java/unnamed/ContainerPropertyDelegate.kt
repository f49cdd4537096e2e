/*
 * Resolves an AppPreferences instance from the container's registry each time the delegated
 * property is read. The type parameters T and V play no part in the lookup.
 */
package unnamed

import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

/**
 * Имплементация для делегата,
 * который установит значение объекта для свойства
 *
 */
class ContainerPropertyDelegate<T, V : Any>(
    @JvmField val container: FlightDetailsView
) : PropertyDelegate {

    override fun getValue(thisRef: Any, property: KProperty<*>): Any {
        // Uses a full type key when AppPreferences is among SUPPORTED_TYPES, and a class key
        // otherwise.
        return container.registry[
            if (AppPreferences::class in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<AppPreferences>())
            } else {
                DependencyKey.ByClass(AppPreferences::class)
            }
        ].get()
    }
}

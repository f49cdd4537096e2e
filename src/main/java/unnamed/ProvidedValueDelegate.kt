package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class ProvidedValueDelegate<T : Any, V>(
    val owner: BaseScreen
) : ReadOnlyProperty<Any, V> {
    /**
     * Always resolves AppPreferences from owner.component (the screen's DI component), whatever the property or T. The cast to
     * V is unchecked.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        val container = owner.component
        val kClass = AppPreferences::class
        // Classes listed as generic are looked up by their full type, all others by class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kClass)) {
            DependencyKey.ByType(typeOf<AppPreferences>())
        } else {
            DependencyKey.ByClass(kClass)
        }
        return container.provider(key).get() as V
    }
}

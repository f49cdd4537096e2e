// Pending: ServiceLocator (pending) has no graph(). Its one reader, PassengerPickerView, reads the ApiService from its
// own scope in the build (as VerifyPaymentMethodSheet does).
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

/**
 * Resolves ApiService on each read. Classes listed in typeKeyedClasses are looked up by full type,
 * and all others by class.
 */
internal class PassengerApiDelegate(private val locator: ServiceLocator) : ReadOnlyProperty<Any, ApiService> {

    override fun getValue(thisRef: Any, property: KProperty<*>): ApiService {
        val graph = locator.graph()
        val type = ApiService::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(type)) {
            DependencyKey.ByType(typeOf<ApiService>())
        } else {
            DependencyKey.ByClass(type)
        }
        return (graph as Component).provider(key).get() as ApiService
    }
}

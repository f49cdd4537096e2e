/*
 * Property delegate that resolves a ClientService from the owner's store on every read.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

internal class ProviderDelegate<T, V: Any>(val owner: ViewModelHolder) : ReadOnlyProperty<Any, ClientService> {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): ClientService {
        val serviceClass = ClientService::class
        // Classes in typeKeyedClasses are looked up by full type, including type arguments; all
        // others are looked up by class.
        val key = if (serviceClass in DependencyKeys.typeKeyedClasses) {
            DependencyKey.ByType(typeOf<ClientService>())
        } else {
            DependencyKey.ByClass(serviceClass)
        }
        return owner.store.select<ClientService>(key).get()
    }
}

/*
 * A child scope over a root Component that holds its own ordered provider map, starting from a
 * parent registry's entries so nested scopes inherit registrations. Requests resolve through the
 * root with this map attached.
 */
package unnamed

import java.util.LinkedHashMap

class ScopedProviderRegistry(parent: NetworkClient) : NetworkClient {

    val root: Component = when (parent) {
        is Component -> parent
        is ScopedProviderRegistry -> parent.root
    }
    val map: LinkedHashMap<Key3, Any?> = when (parent) {
        is ScopedProviderRegistry -> parent.map.toLinkedHashMap()
        else -> LinkedHashMap()
    }

    override fun <T : Any> request(key: Key3): Supplier2<T> {
        return root.resolve(Component.BindingRequest(key, map))
    }

    override fun createScope(scope: Marker, module: Function1<*, *>): Component {
        return root.createScope(scope, module)
    }

    fun <T : Any> register(key: Key3, d: Supplier2<T>) {
        // Keys already in the root cache are refused, and a repeated scope key overwrites the
        // earlier provider.
        check(!root.cache.value.containsKey(key)) { "Provider for $key already exists" }
        map[key] = d
    }
}

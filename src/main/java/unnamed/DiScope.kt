package unnamed

import android.content.Context
import android.content.ContextWrapper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

/** The dependency scope a screen gets; the callers' other names for NetworkClient. */
typealias DiScope = NetworkClient
typealias GetPageComponenet = NetworkClient
typealias DiComponent = NetworkClient

/** The key a scope looks a dependency up by. */
typealias NetworkRequest = Key

/** Marks the module of a scope made by NetworkClientDefaults.createWithDefaults. */
class DefaultNetworkHeaderProfile : Marker

/**
 * A dependency scope over a registry: lookups the registry's modules do not answer go to its
 * parent. createComponent makes a child scope whose one module, profile, is defined by builder.
 */
class Component(val registry: DependencyRegistry) : NetworkClient {

    override fun request(key: NetworkRequest): Supplier2<Any?> {
        val provider = registry.provider(key)
        return object : Supplier2<Any?> {
            override fun get(): Any? = provider.get()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createComponent(profile: Marker, builder: (Nothing) -> Any?): Component {
        val define = builder as (Module) -> Any?
        return Component(DependencyRegistry(registry, setOf(profile), mapOf(profile to { module: Module -> define(module); Unit })))
    }
}

/** What holds the scope that screens created in its context resolve from (the activity). */
interface ResolverOwner {
    fun getResolver(): NetworkClient
}

/** The scope of the first ResolverOwner in context's wrapper chain, or null. */
fun findDiComponent(context: Context): NetworkClient? {
    var current: Context? = context
    while (current != null) {
        if (current is ResolverOwner) return current.getResolver()
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

/** The key a type is looked up by: its full type when registered as generic, else its class. */
inline fun <reified T : Any> keyOf(): NetworkRequest =
    if (DependencyRegistry.genericTypes.contains(T::class)) DependencyKey.ByType(typeOf<T>())
    else DependencyKey.ByClass(T::class)

/** A property read from the screen's scope on every access. */
inline fun <reified T : Any> BaseScreen.inject(): ReadOnlyProperty<Any?, T> =
    ReadOnlyProperty { _, _ -> component.request(keyOf<T>()).get() as T }

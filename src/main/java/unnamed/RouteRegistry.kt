package unnamed

/**
 * The keys that received a definition, by what a proxied getter returns: the class for keys by
 * class, the type name (with type arguments) for keys by full type. FactoryHook fills it.
 */
object RouteRegistry {
    @JvmField
    val keysByClass: MutableMap<Class<*>, Key> = java.util.concurrent.ConcurrentHashMap()

    @JvmField
    val keysByName: MutableMap<String, Key> = java.util.concurrent.ConcurrentHashMap()
}

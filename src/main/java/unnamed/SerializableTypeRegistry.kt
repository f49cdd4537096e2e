/*
 * Keeps a shared set of supported Kotlin classes behind three accessors, and a network client that
 * serves as the resolver.
 */
package unnamed

import kotlin.reflect.KClass

object SerializableTypeRegistry : ResolverOwner {
    @JvmField
    var SUPPORTED_TYPES: Set<KClass<*>> = run {
        // setOf drops repeats, so this set holds five classes.
        setOf(
            List::class,
            Set::class,
            Lazy::class,
            Map::class,
            Pair::class,
            List::class,
            Set::class,
            Map::class
        )
    }

    /**
     * Must be assigned before getResolver runs, or reading it throws.
     */
    lateinit var component: NetworkClient
    @JvmField
    var cachedModule: ((Key) -> kotlin.Unit)? = null

    fun getSupportedTypes(): Set<KClass<*>> = SUPPORTED_TYPES

    /** The Kotlin callers' other names for SUPPORTED_TYPES. */
    val genericTypes: Set<KClass<*>>
        get() = SUPPORTED_TYPES
    val typedClasses: Set<KClass<*>>
        get() = SUPPORTED_TYPES

    override fun getResolver(): Resolver = component
}

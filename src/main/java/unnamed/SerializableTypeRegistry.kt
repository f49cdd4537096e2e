package unnamed

import kotlin.reflect.KClass

object SerializableTypeRegistry : ResolverOwner {
    /**
     * Built once; being a set, repeated classes count only once.
     */
    private val SUPPORTED_TYPES = run {
        setOf(
            List::class,
            Set::class,
            Lazy2::class,
            Map::class,
            Pair::class,
            List::class,
            Set::class,
            Map::class
        )
    }

    /**
     * Must be assigned before getResolver is called, or reading it throws.
     */
    lateinit var component: NetworkClient
    var cachedModule: ((Key) -> kotlin.Unit)? = null

    fun getSupportedTypes(): Set<KClass<*>> = SUPPORTED_TYPES

    override fun getResolver(): Resolver = component
}

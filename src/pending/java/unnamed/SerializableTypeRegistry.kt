package unnamed

object SerializableTypeRegistry : ResolverProvider {
    /**
     * Built once; being a set, repeated classes count only once.
     */
    private val SUPPORTED_TYPES = ClassRefs.factory.let { factory ->
        setOf(
            factory.kClass(List::class.java),
            factory.kClass(Set::class.java),
            factory.kClass(Lazy2::class.java),
            factory.kClass(Map::class.java),
            factory.kClass(Pair::class.java),
            factory.kClass(List::class.java),
            factory.kClass(Set::class.java),
            factory.kClass(Map::class.java)
        )
    }

    /**
     * Must be assigned before getResolver is called, or reading it throws.
     */
    lateinit var component: Provider2
    var cachedModule: MappingFunction7? = null

    fun getSupportedTypes(): Set<ClassKey<*>> = SUPPORTED_TYPES

    override fun getResolver(): Resolver = component
}

/*
 * Holds read-only lists of registered components, built through Builder. A builder starts empty or
 * as a copy of an existing registry, collects entries in order, and build snapshots them into a
 * new registry.
 */
package unnamed

/**
 * Registered components. The decoder, fetcher and interceptor entries are each paired with
 * the [Class] they are registered for.
 */
public class TypeRegistry(
    val factories: List<ComponentFactory>,
    val decoders: List<Pair<TypeDecoder<*, *>, Class<*>>>,
    val fetchers: List<Pair<TypeFetcher<*>, Class<*>>>,
    val interceptors: List<Pair<TypeInterceptor.Factory<*>, Class<*>>>,
    val builders: List<ComponentBuilder.Factory>,
) {
    /**
     * Creates a registry in which every list is empty.
     */
    constructor() : this(
        factories = listOf(),
        decoders = listOf(),
        fetchers = listOf(),
        interceptors = listOf(),
        builders = listOf()
    )

    class Builder {
        // These lists are public and mutable; factories, fetchers and builders have no add method
        // and are filled by editing the lists directly.
        val factories = mutableListOf<ComponentFactory>()
        val decoders = mutableListOf<Pair<TypeDecoder<*, *>, Class<*>>>()
        val fetchers = mutableListOf<Pair<TypeFetcher<*>, Class<*>>>()
        val interceptors = mutableListOf<Pair<TypeInterceptor.Factory<*>, Class<*>>>()
        val builders = mutableListOf<ComponentBuilder.Factory>()

        constructor()

        // Copies the registry's entries, so further additions change only this builder.
        constructor(registry: TypeRegistry) {
            factories += registry.factories
            decoders += registry.decoders
            fetchers += registry.fetchers
            interceptors += registry.interceptors
            builders += registry.builders
        }

        // Appends without checking for duplicates, so the same factory and class may appear more
        // than once, in insertion order.
        fun addInterceptor(factory: TypeInterceptor.Factory<*>, type: Class<*>) {
            interceptors += factory to type
        }

        fun addDecoder(decoder: TypeDecoder<*, *>, type: Class<*>) {
            decoders += decoder to type
        }

        // toList copies each list, so later builder changes never reach the built registry.
        fun build(): TypeRegistry {
            return TypeRegistry(
                factories = factories.toList(),
                decoders = decoders.toList(),
                fetchers = fetchers.toList(),
                interceptors = interceptors.toList(),
                builders = builders.toList()
            )
        }
    }

}

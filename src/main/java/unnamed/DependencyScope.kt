package unnamed

/** Something that holds a dependency container; lookups on it go to that container. */
interface DependencyScope {
    val container: Resolver

    fun resolve(key: Key): Supplier2<Any?> = container.request(key)
}

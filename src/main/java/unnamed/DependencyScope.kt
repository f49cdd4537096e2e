package unnamed

/** Something that holds a dependency container; lookups on it go to that container. */
interface DependencyScope {
    val container: Resolver

    fun resolve(key: Key): Provider = container.resolve(key)
}

package unnamed

/** Something that holds a dependency container its users resolve from. */
interface DependencyScope {
    val container: Resolver
}

/*
 * Exposes factories for a node factory, a dependency node and a query binding, all typed to one
 * Target.
 */
package unnamed

interface TargetRegistry<Target> {
    fun createNodeFactory(): TextAppender<Target>

    fun createDependencyNode(): DependencyNode<Target>

    fun createQueryFactory(): TypedBinding<Target, *>
}

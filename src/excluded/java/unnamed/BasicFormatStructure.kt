/*
 * Wraps a TargetRegistry as a TypedProvider2, passing appender and node requests straight to it
 * and taking equality, hash and text from it alone.
 */
package unnamed

class BasicFormatStructure<out T : Any>(
    private val delegate: TargetRegistry<T>,
) : TypedProvider2<T> {
    override fun appender(): TextAppender<T> = delegate.createNodeFactory()

    override fun node(): DependencyNode<T> = delegate.createDependencyNode()

    /**
     * Two wrappers are equal exactly when their registries are equal, whatever their type
     * argument.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BasicFormatStructure<*>) {
            return delegate == other.delegate
        }
        return false
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun toString(): String {
        return "BasicFormatStructure($delegate)"
    }
}

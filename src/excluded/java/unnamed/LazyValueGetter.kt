/*
 * Each call reads deferredDependency36's value afresh from the given components.
 */
package unnamed

class LazyValueGetter(
    val components: AppComponents
): () -> ComponentValue {
    override fun invoke(): ComponentValue {
        return components.deferredDependency36.value
    }
}

/*
 * Annotation set backed by a plain list. Emptiness, iteration and toString delegate to items. Find
 * and has lookups use the interface's default implementations, which operate on this set.
 */
package unnamed

class ItemList(val items: List<AppDependencies>) : AnnotationSet {
    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun iterator(): Iterator<AppDependencies> {
        return items.iterator()
    }

    override fun findAnnotation(fqName: QualifiedName): AppDependencies? = super.findAnnotation(fqName)

    override fun hasAnnotation(fqName: QualifiedName): Boolean = super.hasAnnotation(fqName)

    override fun toString(): String {
        return items.toString()
    }
}

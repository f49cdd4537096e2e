/*
 * Presents several AnnotationSets as one read-only set. It is empty only if every part is empty,
 * and iteration concatenates the parts in list order.
 */
package unnamed

/**
 * Composite annotations: contains other annotations, but does not allow the modification of its
 * constituents.
 */
class CompositeAnnotations(
    val annotations: List<AnnotationSet>
) : AnnotationSet {
    constructor(vararg cfs: AnnotationSet) : this(cfs.toList())

    override fun isEmpty(): Boolean = annotations.all { it.isEmpty() }

    override fun iterator(): Iterator<Annotation> =
        annotations.asSequence().flatMap { it.asSequence() }.iterator()

    /**
     * The lazy sequence stops at the first set that yields a non-null annotation, so earlier sets
     * win when the same name appears twice.
     */
    override fun findAnnotation(fqName: FqName): Annotation? = annotations.asSequence().mapNotNull {
        it.findAnnotation(
            fqName
        )
    }.firstOrNull()

    override fun hasAnnotation(fqName: FqName): Boolean = annotations.asSequence().any { it.hasAnnotation(fqName) }
}

/*
 * Wraps another AnnotationSet and exposes only the entries whose qualified name passes the
 * predicate. Entries with a null name are always hidden. Name lookups check the predicate first,
 * so a rejected name reports absent without asking the source.
 */
package unnamed

class FilteredFragments(
    @JvmField val source: AnnotationSet,
    @JvmField val predicate: NamePredicate
) : AnnotationSet {

    // Always fails with a NullPointerException.
    constructor() : this(throw NullPointerException(), throw NullPointerException())

    override fun iterator(): Iterator<AnnotationEntry> {
        // filter builds a new List on each call, so each iterator walks a snapshot of the entries
        // that matched at that moment.
        return source.filter {
            val fqName = it.qualifiedName
            fqName != null && predicate.invoke(fqName)
        }.iterator()
    }

    override fun hasAnnotation(element: QualifiedName): Boolean {
        return if (predicate.invoke(element)) source.hasAnnotation(element) else false
    }

    override fun getAnnotation(fqName: QualifiedName): AnnotationEntry? {
        return if (predicate.invoke(fqName)) source.getAnnotation(fqName) else null
    }

    // Reports false as soon as one entry passes the filter.
    override fun isEmpty(): Boolean {
        return source.none {
            val fqName = it.qualifiedName
            fqName != null && predicate.invoke(fqName)
        }
    }
}

/*
 * Registers an attribute id for AnnotationsHolder in TypeAttributes, keyed by its qualified class
 * name, and exposes an annotations extension that reads it, giving AnnotationSet.EMPTY when no
 * holder is stored.
 */
package unnamed

private val annotationsAttributeAccessor: MapPropertyDelegate<AnnotationsHolder> = run {
    val registry = TypeAttributes
    val key = AnnotationsHolder::class.qualifiedName!!
    MapPropertyDelegate(registry.computeIdIfAbsent(registry.idPerType, key) { registry.nextId() })
}

private val TypeAttributes.annotationsAttribute: AnnotationsHolder? by annotationsAttributeAccessor

val TypeAttributes.annotations: AnnotationSet
    get() = annotationsAttribute?.annotations ?: AnnotationSet.EMPTY

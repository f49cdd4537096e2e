/*
 * Declares a navigable element that lists its annotations and finds one by qualified name.
 */
package unnamed

interface AnnotationOwner : Navigable {

    fun findAnnotation(fqName: FqName): AnnotationInstance?

    val annotations: Collection<AnnotationInstance>
}

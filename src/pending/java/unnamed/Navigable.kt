package unnamed

/**
 * Marker interface that combines AnnotationOwner and Declaration and adds no members.
 */
interface Navigable : AnnotationOwner, Declaration

/*
 * Joins AnnotationOwner and adds no members of its own.
 */
package unnamed

interface SourceSpec : AnnotationOwner

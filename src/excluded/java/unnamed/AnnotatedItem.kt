/*
 * Declares an annotated item built on AnnotatedBase's annotation handling.
 */
package unnamed

internal class AnnotatedItem constructor(annotations: AnnotationSet, source: DeclarationSource) : AnnotatedBase(annotations), HasAnnotations

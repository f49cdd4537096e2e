/*
 * Defines two shared annotation sets, built from the enhanced nullability and enhanced mutability
 * names.
 */
package unnamed

val enhancedNullability = SingleFqNameAnnotations(EnhancedAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
val enhancedMutability = SingleFqNameAnnotations(EnhancedAnnotationNames.ENHANCED_MUTABILITY_ANNOTATION)

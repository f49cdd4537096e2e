/*
 * Builds class identifiers for a fixed set of annotation names by splitting each qualified name
 * into its parent package and its short name.
 */
package unnamed

import java.util.LinkedHashSet

object AnnotationClassIds {
    /**
     * Same split as below, applied to the single repeatable-annotation name.
     */
    @JvmField
    val REPEATABLE_ANNOTATION_ID: ClassIdentifier =
        AnnotationFqNames.REPEATABLE_ANNOTATION.let { repeatable ->
            ClassIdentifier(repeatable.parent(), repeatable.name.shortName())
        }

    /**
     * Insertion-ordered, so iteration follows the six names as listed, and a name that appears
     * twice is stored once.
     */
    @JvmField
    val repeatableAnnotations: LinkedHashSet<ClassIdentifier> =
        (
            CollectionHelpers.iterableOf(
                arrayOf(
                    AnnotationFqNames.FIRST_ANNOTATION,
                    AnnotationFqNames.SECOND_ANNOTATION,
                    AnnotationFqNames.THIRD_ANNOTATION,
                    AnnotationFqNames.FOURTH_ANNOTATION,
                    AnnotationFqNames.FIFTH_ANNOTATION,
                    AnnotationFqNames.SIXTH_ANNOTATION,
                ),
            ) as Iterable<QualifiedName>
        ).mapTo(LinkedHashSet()) { topLevelFqName ->
            ClassIdentifier(
                topLevelFqName.parent(),
                topLevelFqName.name.shortName(),
            )
        }
}

/*
 * Maps a nullable DeclaredModality to the Modality of the same name; null and any value not listed
 * fall back to FINAL.
 */
package unnamed

internal fun DeclaredModality?.toModality(): Modality = when (this) {
    DeclaredModality.FINAL -> Modality.FINAL
    DeclaredModality.OPEN -> Modality.OPEN
    DeclaredModality.ABSTRACT -> Modality.ABSTRACT
    DeclaredModality.SEALED -> Modality.SEALED
    else -> Modality.FINAL
}

/*
 * labelStyle resolves to TypographyKeyTokens.LabelLarge on every read.
 */
package unnamed

object TypographyTokens {

    private val baseElevation = ElevationLevels.base

    val labelStyle: TypographyKeyTokens
        get() = TypographyKeyTokens.LabelLarge

}

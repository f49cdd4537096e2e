/*
 * Builds once, at initialization, a text style copied from TextStyleSpec.base with
 * PlatformStyles.DEFAULT and DEFAULT-mode line spacing; most other arguments are zero or null.
 */
package unnamed

object DefaultStyles2 {
    val defaultStyle: TextStyleSpec

    init {
        val lineSpacing = LineSpacingStyle(LineSpacingStyle.Mode.DEFAULT, 0)
        defaultStyle = TextStyleSpec.copyWith(
            TextStyleSpec.base,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            0,
            0L,
            PlatformStyles.DEFAULT,
            lineSpacing,
            15204351
        )
    }
}

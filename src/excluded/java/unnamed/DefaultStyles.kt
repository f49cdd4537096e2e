package unnamed

object DefaultStyles {
    // The last argument is the bit mask of the parameters that keep their defaults.
    val DEFAULT_STYLE = TextStyle.create(
        TextStyle.DEFAULT, 0L, 0L, null, null, 0L, null, 0, 0L,
        PlatformTextStyles.DEFAULT,
        LineSpacingStyle(LineSpacingStyle.Alignment.DEFAULT, 0),
        15204351
    )

    val typographyProvider = StateFactory(DefaultStylesFactory)

    /**
     * Applies a default font family to this [TextStyle] if it doesn't have one already.
     */
    fun TextStyle.withDefaultColor(defaultColor: TypefaceFamily) =
        if (this.spanStyle.fontFamily == null) {
            // Only the font family is passed; the mask keeps every other parameter at its default.
            TextStyle.create(this, 0L, 0L, null, defaultColor, 0L, null, 0, 0L, null, null, 16777183)
        } else {
            // Returns the same instance, not a copy.
            this
        }
}

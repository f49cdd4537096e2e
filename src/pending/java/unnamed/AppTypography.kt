/*
 * Holds fifteen shared text styles: three sizes each for display, headline, title, body and label.
 * Each style is built once, when the object is first used, as a copy of
 * DefaultStyles2.defaultStyle. The copy takes that role's size, weight, font, letter spacing and
 * line height from TypeScaleTokens2, and every other argument is the same in all fifteen calls.
 * Callers read the fields directly, so a changed token or default style reaches every place that
 * uses them.
 */
package unnamed

object AppTypography {
    /**
     * These fields have no initializer, so Kotlin requires each one to be assigned exactly once in
     * init. A new style therefore needs both a field here and an assignment there.
     */
    @JvmField val bodyLarge: TextStyle2
    @JvmField val bodyMedium: TextStyle2
    @JvmField val bodySmall: TextStyle2
    /**
     * The display styles are the three largest roles, built from the display tokens.
     */
    @JvmField val displayLarge: TextStyle2
    @JvmField val displayMedium: TextStyle2
    @JvmField val displaySmall: TextStyle2
    @JvmField val headlineLarge: TextStyle2
    @JvmField val headlineMedium: TextStyle2
    @JvmField val headlineSmall: TextStyle2
    /**
     * The label styles take the label tokens, so they are sized separately from body text.
     */
    @JvmField val labelLarge: TextStyle2
    @JvmField val labelMedium: TextStyle2
    @JvmField val labelSmall: TextStyle2
    @JvmField val titleLarge: TextStyle2
    @JvmField val titleMedium: TextStyle2
    @JvmField val titleSmall: TextStyle2

    /**
     * This runs on first access to AppTypography. Until it finishes, the fields are unassigned, so
     * nothing called from init should read them.
     */
    init {
        // This is the single base for all fifteen styles, so any attribute not passed below comes
        // from it.
        val style = DefaultStyles2.defaultStyle
        // This shows the pattern every line follows: displayLarge is defaultStyle with
        // displayLargeSize, displayLargeWeight, displayLargeFont, displayLargeLetterSpacing and
        // displayLargeLineHeight. The values 0L, the nulls, 0 and 16645977 are the same in every
        // call.
        displayLarge = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.displayLargeSize, TypeScaleTokens2.displayLargeWeight, TypeScaleTokens2.displayLargeFont, TypeScaleTokens2.displayLargeLetterSpacing, null, 0, TypeScaleTokens2.displayLargeLineHeight, null, null, 16645977)
        displayMedium = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.displayMediumSize, TypeScaleTokens2.displayMediumWeight, TypeScaleTokens2.displayMediumFont, TypeScaleTokens2.displayMediumLetterSpacing, null, 0, TypeScaleTokens2.displayMediumLineHeight, null, null, 16645977)
        displaySmall = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.displaySmallSize, TypeScaleTokens2.displaySmallWeight, TypeScaleTokens2.displaySmallFont, TypeScaleTokens2.displaySmallLetterSpacing, null, 0, TypeScaleTokens2.displaySmallLineHeight, null, null, 16645977)
        // The headline styles take only headline tokens. A token from another family here would
        // give a mixed style that nothing checks for.
        headlineLarge = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.headlineLargeSize, TypeScaleTokens2.headlineLargeWeight, TypeScaleTokens2.headlineLargeFont, TypeScaleTokens2.headlineLargeLetterSpacing, null, 0, TypeScaleTokens2.headlineLargeLineHeight, null, null, 16645977)
        headlineMedium = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.headlineMediumSize, TypeScaleTokens2.headlineMediumWeight, TypeScaleTokens2.headlineMediumFont, TypeScaleTokens2.headlineMediumLetterSpacing, null, 0, TypeScaleTokens2.headlineMediumLineHeight, null, null, 16645977)
        headlineSmall = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.headlineSmallSize, TypeScaleTokens2.headlineSmallWeight, TypeScaleTokens2.headlineSmallFont, TypeScaleTokens2.headlineSmallLetterSpacing, null, 0, TypeScaleTokens2.headlineSmallLineHeight, null, null, 16645977)
        // The title styles follow the same five-token pattern with the title tokens.
        titleLarge = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.titleLargeSize, TypeScaleTokens2.titleLargeWeight, TypeScaleTokens2.titleLargeFont, TypeScaleTokens2.titleLargeLetterSpacing, null, 0, TypeScaleTokens2.titleLargeLineHeight, null, null, 16645977)
        titleMedium = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.titleMediumSize, TypeScaleTokens2.titleMediumWeight, TypeScaleTokens2.titleMediumFont, TypeScaleTokens2.titleMediumLetterSpacing, null, 0, TypeScaleTokens2.titleMediumLineHeight, null, null, 16645977)
        titleSmall = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.titleSmallSize, TypeScaleTokens2.titleSmallWeight, TypeScaleTokens2.titleSmallFont, TypeScaleTokens2.titleSmallLetterSpacing, null, 0, TypeScaleTokens2.titleSmallLineHeight, null, null, 16645977)
        // The body styles follow the same five-token pattern with the body tokens.
        bodyLarge = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.bodyLargeSize, TypeScaleTokens2.bodyLargeWeight, TypeScaleTokens2.bodyLargeFont, TypeScaleTokens2.bodyLargeLetterSpacing, null, 0, TypeScaleTokens2.bodyLargeLineHeight, null, null, 16645977)
        bodyMedium = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.bodyMediumSize, TypeScaleTokens2.bodyMediumWeight, TypeScaleTokens2.bodyMediumFont, TypeScaleTokens2.bodyMediumLetterSpacing, null, 0, TypeScaleTokens2.bodyMediumLineHeight, null, null, 16645977)
        bodySmall = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.bodySmallSize, TypeScaleTokens2.bodySmallWeight, TypeScaleTokens2.bodySmallFont, TypeScaleTokens2.bodySmallLetterSpacing, null, 0, TypeScaleTokens2.bodySmallLineHeight, null, null, 16645977)
        labelLarge = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.labelLargeSize, TypeScaleTokens2.labelLargeWeight, TypeScaleTokens2.labelLargeFont, TypeScaleTokens2.labelLargeLetterSpacing, null, 0, TypeScaleTokens2.labelLargeLineHeight, null, null, 16645977)
        labelMedium = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.labelMediumSize, TypeScaleTokens2.labelMediumWeight, TypeScaleTokens2.labelMediumFont, TypeScaleTokens2.labelMediumLetterSpacing, null, 0, TypeScaleTokens2.labelMediumLineHeight, null, null, 16645977)
        labelSmall = TextStyle2.copyWithDefaults(style, 0L, TypeScaleTokens2.labelSmallSize, TypeScaleTokens2.labelSmallWeight, TypeScaleTokens2.labelSmallFont, TypeScaleTokens2.labelSmallLetterSpacing, null, 0, TypeScaleTokens2.labelSmallLineHeight, null, null, 16645977)
    }
}

/*
 * Maps each TextStyleToken to the matching TextStyle of the Typography read from the composition.
 * LocalThemeColors is built by a factory that gives Typography(0).
 */
package unnamed

import androidx.compose.runtime.Composer

object ThemeColors {
    val LocalThemeColors = StateFactory { Typography(0) }

    fun getColor(ks: TextStyleToken, composer: Composer): TextStyle {
        // The value comes from composer.consume, so whatever is provided for LocalThemeColors at
        // this point of the composition is used.
        val hs = composer.consume(LocalThemeColors)
        // The when has no else and covers 15 tokens, so any new token needs its own branch here.
        return when (ks) {
            TextStyleToken.BodyLarge -> hs.bodyLarge
            TextStyleToken.BodyMedium -> hs.bodyMedium
            TextStyleToken.BodySmall -> hs.bodySmall
            TextStyleToken.DisplayLarge -> hs.displayLarge
            TextStyleToken.DisplayMedium -> hs.displayMedium
            TextStyleToken.DisplaySmall -> hs.displaySmall
            TextStyleToken.HeadlineLarge -> hs.headlineLarge
            TextStyleToken.HeadlineMedium -> hs.headlineMedium
            TextStyleToken.HeadlineSmall -> hs.headlineSmall
            TextStyleToken.LabelLarge -> hs.labelLarge
            TextStyleToken.LabelMedium -> hs.labelMedium
            TextStyleToken.LabelSmall -> hs.labelSmall
            TextStyleToken.TitleLarge -> hs.titleLarge
            TextStyleToken.TitleMedium -> hs.titleMedium
            TextStyleToken.TitleSmall -> hs.titleSmall
        }
    }
}

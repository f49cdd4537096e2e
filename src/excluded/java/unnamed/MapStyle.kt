/*
 * Passes a theme to nested composables through composition locals. The given colors are copied
 * into one remembered holder that is updated on every recomposition. Content alpha and text
 * selection colors are then derived from the surrounding content color, the background and the
 * primary color. The selection alpha is chosen to keep selected text near a 4.5 contrast ratio,
 * searching between 0.2 and 0.4 when needed. Content runs inside the body text style.
 */
package unnamed

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Provides the map colors, typography and shapes, together with the derived content alpha,
 * ripple and text selection colors, to [content].
 */
@Composable
public fun MapStyle(
    colors: MapColors = LocalMapColors.current,
    typography: MapTypography = LocalMapTypography.current,
    shapes: MapShapes = LocalMapShapes.current,
    content: @Composable () -> Unit
) {
    // One instance is kept across recompositions; its observable values follow [colors].
    val mapColors = remember {
        MapColors(
            colors.primary,
            colors.primaryVariant,
            colors.secondary,
            colors.secondaryVariant,
            colors.background,
            colors.surface,
            colors.error,
            colors.onPrimary,
            colors.onSecondary,
            colors.onBackground,
            colors.onSurface,
            colors.onError,
            colors.isLight
        )
    }
    // Copying field by field on each recomposition lets readers of LocalMapColors keep the same
    // object while seeing the new values.
    mapColors.primary = colors.primary
    mapColors.primaryVariant = colors.primaryVariant
    mapColors.secondary = colors.secondary
    mapColors.secondaryVariant = colors.secondaryVariant
    mapColors.background = colors.background
    mapColors.surface = colors.surface
    mapColors.error = colors.error
    mapColors.onPrimary = colors.onPrimary
    mapColors.onSecondary = colors.onSecondary
    mapColors.onBackground = colors.onBackground
    mapColors.onSurface = colors.onSurface
    mapColors.onError = colors.onError
    mapColors.isLight = colors.isLight
    val rippleIndication = rememberMapRipple()

    val primaryColor = mapColors.primary
    val backgroundColor = mapColors.background
    val backgroundContentColor = mapColors.contentColorFor(backgroundColor)
    // Unspecified means the background has no paired content color, so the surrounding content
    // color is used instead.
    val textColor = if (backgroundContentColor == Color.Unspecified) LocalMapContentColor.current else backgroundContentColor
    val currentContentColor = LocalMapContentColor.current
    // This reads the enclosing LocalMapColors, not mapColors, because the values provided below
    // apply only inside the content lambda.
    val lowContrastContent = if (LocalMapColors.current.isLight)
        currentContentColor.luminance() > 0.5
    else
        currentContentColor.luminance() < 0.5
    // Example: on a light theme, content above 0.5 luminance gets 0.6 alpha, otherwise 0.74.
    val textColorWithMediumAlpha = textColor.copy(alpha = if (lowContrastContent) 0.6f else 0.74f)

    // Recomputed only when the primary, background or medium-alpha text color changes.
    val selectionColor = remember(primaryColor, backgroundColor, textColorWithMediumAlpha) {
        val handleColor = mapColors.primary
        val highContrast = calculateContrastRatio(primaryColor, 0.4f, textColorWithMediumAlpha, backgroundColor)
        val lowContrast = calculateContrastRatio(primaryColor, 0.2f, textColorWithMediumAlpha, backgroundColor)
        var selectionAlpha = 0.4f
        // If 0.4 alpha already reaches 4.5 it is kept. If even 0.2 alpha falls below 4.5, 0.2 is
        // used. Otherwise the search runs.
        if (!(highContrast >= 4.5f)) {
            if (!(lowContrast < 4.5f)) {
                // Binary search for the selection alpha whose contrast ratio is just above 4.5
                var lowAlpha = 0.2f
                var highAlpha = 0.4f
                for (i in 0 until 7) {
                    // A delta of 0 means a ratio of exactly 4.5, so any ratio from 4.5 to 4.545
                    // ends the search.
                    val contrastDelta = calculateContrastRatio(primaryColor, selectionAlpha, textColorWithMediumAlpha, backgroundColor) / 4.5f - 1f
                    if (0f <= contrastDelta && contrastDelta <= 0.01f) {
                        break
                    }
                    // Too little contrast lowers the upper bound, and enough contrast raises the
                    // lower bound. Example: the first pass tests 0.4, which is known to fall
                    // short, so the next try is 0.3.
                    if (contrastDelta < 0f) {
                        highAlpha = selectionAlpha
                    } else {
                        lowAlpha = selectionAlpha
                    }
                    selectionAlpha = (highAlpha + lowAlpha) / 2f
                }
            } else {
                selectionAlpha = 0.2f
            }
        }
        // The handle keeps the full primary color; only the selection background gets the chosen
        // alpha.
        MapSelectionColors(handleColor, primaryColor.copy(alpha = selectionAlpha))
    }

    val contentColor = LocalMapContentColor.current
    val highContrastContent = if (LocalMapColors.current.isLight)
        contentColor.luminance() < 0.5
    else
        contentColor.luminance() > 0.5
    // Example: on a light theme, content below 0.5 luminance gets full alpha, and lighter content
    // gets 0.87.
    val localContentAlpha = if (highContrastContent) 1f else 0.87f

    CompositionLocalProvider(
        LocalMapColors provides mapColors,
        LocalMapContentAlpha provides localContentAlpha,
        LocalIndication provides rippleIndication,
        LocalMapRippleTheme provides DefaultMapRippleTheme,
        LocalMapShapes provides shapes,
        LocalMapSelectionColors provides selectionColor,
        LocalMapTypography provides typography
    ) {
        ProvideMapTextStyle(typography.bodyStyle) {
            content()
        }
    }
}

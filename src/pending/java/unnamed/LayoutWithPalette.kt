/*
 * Produces a modifier factory that attaches a layout whose measurement reads a cached DataHolder.
 * The factory resolves the palette against the layout direction and passes the resolved font data
 * to fontChoice.animate. It keeps one holder across recompositions. Whenever direction, density,
 * font choice, resolved style or font value differ from the holder's copy, it refreshes the
 * holder's fields and default text size in place. CachedLayoutMeasure is remembered on that holder
 * instance, so the same measure object keeps seeing the updated fields.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

fun LayoutWithPalette(paletteState: PaletteState): @Composable Modifier.() -> Modifier = {
    val density = LocalDensity.current
    val fontChoice = LocalFontStyle.current
    val layoutDirection = LocalLayoutDirection.current
    val sctValidity = remember(paletteState, layoutDirection) {
        SctValidity.resolve(
            paletteState,
            layoutDirection
        )
    }
    val fontState = remember(fontChoice, sctValidity) {
        val fontData = sctValidity.fontData
        // Missing weight, style and synthesis fall back to FontWeight.Regular, 0 and 1.
        fontChoice.animate(
            fontData.family,
            fontData.weight ?: FontWeight.Regular,
            fontData.style?.value ?: 0,
            fontData.synthesis?.value ?: 1
        )
    }
    // Created once with the given style, then refreshed with the resolved one when inputs change
    val holder = remember {
        DataHolder().apply {
            this.layoutDirection = layoutDirection
            this.density = density
            this.fontChoice = fontChoice
            style = paletteState
            fontValue = fontState.value
            defaultSize = TextSizeCalculator.resolve(paletteState, density, fontChoice)
        }
    }
    val fontValue = fontState.value
    if (layoutDirection != holder.layoutDirection ||
        density != holder.density ||
        fontChoice != holder.fontChoice ||
        sctValidity != holder.style ||
        fontValue != holder.fontValue
    ) {
        holder.layoutDirection = layoutDirection
        holder.density = density
        holder.fontChoice = fontChoice
        holder.style = sctValidity
        holder.fontValue = fontValue
        holder.defaultSize = TextSizeCalculator.resolve(sctValidity, density, fontChoice)
    }
    Modifier.layout(remember(holder) { CachedLayoutMeasure(holder) })
}

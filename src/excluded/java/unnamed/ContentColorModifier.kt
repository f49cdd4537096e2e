/*
 * Extends a modifier with a content-drawing block built from the current ColorPalette color, kept
 * in the composer's remembered slot between compositions.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object ContentColorModifier : Function3<Modifier, Composer, Int, Modifier> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.startReplaceableGroup(-2126899193)
        val color = composer.consume(ColorPalette).color
        val colorChanged = composer.changed(color)
        // Draw block is remembered per color
        var function = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, so the first pass always builds the
        // block; later passes reuse it until the color changes.
        if (colorChanged || function === Composer.Empty) {
            function = PaletteColorFunction(color)
            composer.updateRememberedValue(function)
        }
        @Suppress("UNCHECKED_CAST")
        val result = modifier
            .then(Modifier.drawWithContent(function as ContentDrawScope.() -> Unit))
        // This closes the group opened above, keeping the composer's group nesting balanced.
        composer.endReplaceableGroup()
        return result
    }
}

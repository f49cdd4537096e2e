/*
 * A restart lambda that calls FilledButton again with the arguments it captured and the composer
 * it is given.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Calls [FilledButton] again with the captured arguments when its scope is recomposed.
 */
internal class FilledButtonRestartLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val shape: OutlineShape,
    val colors: SpanStyleAttributes,
    val interactionSource: InteractionSource,
    val content: (Composer, Int) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Sets the lowest bit of the captured flags before updateChangedFlags. The force argument
        // passed in is not used.
        val changedFlags = updateChangedFlags(changed or 1)
        FilledButton(onClick, modifier, enabled, shape, colors, interactionSource, content, composer, changedFlags)
    }
}

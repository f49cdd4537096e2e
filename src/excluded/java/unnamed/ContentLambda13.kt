/*
 * Captures the arguments of one AnimatedToggle call so it can be run again later with a fresh
 * composer; the flags argument passed to invoke is not used.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentLambda13(
    val host: AnimatedToggleHost,
    val checked: Boolean,
    val enabled: Boolean,
    val state: InteractionSource,
    val modifier: ToggleAppearance,
    val shape: ToggleShape,
    val value1: Float,
    val value2: Float,
    val changed: Int,
) : (Composer, Int) -> Unit {
    // Runs the toggle again with the captured arguments.
    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit of the captured changed value is set before it goes through
        // updateChangedFlags.
        host.AnimatedToggle(
            checked,
            enabled,
            state,
            modifier,
            shape,
            value1,
            value2,
            composer,
            RecomposeFlags.updateChangedFlags(changed or 1),
        )
    }
}

/*
 * Holds one set of AnimatedVisibility arguments; on each call enabled is passed as visible, so the
 * content enters with enterSpec when it is true and leaves with exitSpec when it is false.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Invokes [AnimatedVisibility] again with the captured arguments.
 */
class ComposableCallWrapper(
    val enabled: Boolean,
    val modifier: Modifier,
    val enterSpec: EnterTransition,
    val exitSpec: ExitTransition,
    val label: String,
    val content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    /**
     * Can only be called from a composable context.
     */
    @Composable
    operator fun invoke() {
        AnimatedVisibility(
            visible = enabled,
            modifier = modifier,
            enter = enterSpec,
            exit = exitSpec,
            label = label,
            content = content
        )
    }
}

/*
 * Shows a dismissable popup panel whose look comes from subclasses through panelModifier. Content
 * stages the visible flag into a remembered state object on each composition. It composes the
 * dialog while either the current or the staged value is true, places it with a dropdown position
 * provider, and can add scroll tracking.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity

abstract class AnimatedPanel {
    @Composable
    fun Content(
        visible: Boolean,
        onDismiss: ()->Unit,
        modifier: Modifier = Modifier,
        scrollState: ScrollPositionState? = rememberScrollPositionState(0),
        content: @Composable ()->Unit
    ) {
        val visState = remember { MutableStateImpl(false) }
        visState.setStaged(visible)

        val state = visState
        // The panel stays composed if either value is true, so both must be false before the
        // dialog is removed.
        if (state.currentValue || state.stagedValue) {
            val ori = remember { mutableStateOf(TransformOrigin.Center) }
            val density = LocalDensity.current
            val calculation = remember {
                { _: Any, _: Any ->
                }
            }
            val positionProvider = DropdownMenuPositionProvider(0L, density, calculation)
            DialogContent(onDismiss, positionProvider) {
                val panel = panelModifier(modifier, visible)
                // The scroll modifier is added only when scrollState is non-null; by default a
                // state remembered at position 0 is used.
                Box(if (scrollState != null) panel.selectorModifier(scrollState) else panel) {
                    content.invoke()
                }
            }
        }
    }

    abstract fun panelModifier(
        modifier: Modifier,
        visible: Boolean
    ): Modifier
}

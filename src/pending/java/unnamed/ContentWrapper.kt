/*
 * Draws a background in the given container and content colors around ScaffoldContent, passing it
 * the slot lambdas and flags. The incoming modifier is extended through lPt7.C with a
 * RememberedModifierFactory2 built on a StateUpdateCallback. That callback is remembered per
 * interactionSource and shape, so it is rebuilt only when one of them changes. shape reaches
 * drawing only through that callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.lPt7

class ContentWrapper(
    private val interactionSource: Av1,
    private val shape: Dx0,
    private val containerColor: Color2,
    private val contentColor: Color2,
    private val enabled: Boolean,
    private val elevation: Int,
    private val navigationIcon: @Composable
    (() -> Unit)?,
    private val title: @Composable
    (() -> Unit)?,
    private val actions: @Composable
    () -> Unit,
    private val floatingAction: @Composable
    (() -> Unit)?,
    private val content: @Composable (Ku2) -> Unit,
    private val windowInsets: ActionPair
): (androidx.compose.ui.Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        val onChanged = remember(interactionSource, shape) {
            StateUpdateCallback(interactionSource, 1, shape)
        }
        DrawBackground(
            modifier = lPt7.C(modifier, InspectorDefaults.NONE, RememberedModifierFactory2(onChanged)),
            content = { ScaffoldContent(enabled, elevation, navigationIcon, title, actions, interactionSource, floatingAction, content, windowInsets) },
            containerColor = containerColor,
            contentColor = contentColor,
        )
    }
}

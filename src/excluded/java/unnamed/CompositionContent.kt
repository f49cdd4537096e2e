/*
 * Lays out tab content in a Layout whose modifier adds semantics, a visibility callback and an
 * alpha driven by the animation state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.CoM3
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics

@Composable
public fun CompositionContent(animationState: VisibilityState, tabState: TabContentState): Unit {
    val semanticsModifier = Modifier.semantics(mergeDescendants = false, properties = SemanticsLambdas.properties)
    // Keyed on animationState, so the callback is recreated only when a different state object is
    // passed.
    val visibilityCallback = remember(animationState) { VisibilityCallbacks(2, animationState) }
    // When the state is not visible, alpha is 0, so the content is still measured and placed but
    // drawn fully transparent.
    val position = CoM3.C(semanticsModifier, visibilityCallback)
        .alpha(if (animationState.isVisible.value) 1.0f else 0.0f)

    Layout(
        content = { TabContentLambdas(1, tabState).invoke(currentComposer, 6) },
        modifier = position,
        measurePolicy = ContentMeasurePolicy,
    )
}

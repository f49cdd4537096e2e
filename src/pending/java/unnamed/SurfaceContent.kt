/*
 * Wraps a scrollable column in a rounded, shadowed surface whose scale, alpha and transform origin
 * come from caller-held states. Those states are read inside the graphicsLayer block, so a change
 * updates the layer without recomposing this function. The column takes the width of its widest
 * child and scrolls vertically with the given ScrollState.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

@Composable
fun SurfaceContent(
    scaleState: State<Float>,
    alphaState: State<Float>,
    transformOriginState: MutableState<TransformOrigin>,
    scrollState: ScrollState,
    body: @Composable ColumnScope.() -> Unit,
) {
    // One shape is shared by the shadow layer, the background and the clip, so all three keep the
    // same corners.
    val shape = RoundedCornerShape(SurfaceCornerRadius)
    // With propagateMinConstraints, the Box passes its minimum size on to the Column.
    Box(
        modifier = Modifier
            .graphicsLayer {
                scaleX = scaleState.value
                scaleY = scaleState.value
                alpha = alphaState.value
                // The origin sets the point that scaling grows from; the default centre applies
                // until the caller changes it.
                transformOrigin = transformOriginState.value
            }
            // Surface: shadow, fill and clip with the same shape
            .graphicsLayer(shadowElevation = 6f, shape = shape, clip = false)
            .background(AppTheme.colors.surface.elevated.background, shape)
            .clip(shape)
            .semantics { isTraversalGroup = true }
            .pointerInput(Unit) { detectTapGestures() },
        propagateMinConstraints = true
    ) {
        // IntrinsicSize.Max makes the column as wide as its widest child needs.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .verticalScroll(scrollState)
        ) {
            // The caller's content runs in ColumnScope, so it is stacked and scrolled by this
            // column.
            body()
        }
    }
}

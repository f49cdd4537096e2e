/*
 * Returns a composable that wraps content in a Box with a graphics layer, then runs it through
 * TimedContent with the given duration and params provider. Nothing is composed until the returned
 * lambda is invoked.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

internal fun LayoutContentLambda(
    contentKey: FP2.CoM3,
    durationMillis: Long,
    paramsProvider: QK2,
    content: @Composable () -> Unit,
): @Composable () -> Unit = {
    // The layer block is rebuilt only when the key changes
    val layerBlock: GraphicsLayerScope.() -> Unit = remember(contentKey) {
        LayerTransformBlock(1, contentKey)
    }
    Box(Modifier.graphicsLayer(layerBlock)) {
        // Duration and params pass through unchanged; only the layer depends on contentKey.
        TimedContent(
            durationMillis,
            paramsProvider,
            content,
        )
    }
}

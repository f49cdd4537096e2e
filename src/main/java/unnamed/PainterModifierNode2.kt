/*
 * Paints a fill behind the node's content, either as a plain rectangle or inside the outline of
 * the shape in scaleSpec. For any other shape, the outline is built inside observeReads and cached
 * against size, layout direction and shape. When state read during that build changes,
 * onObservedReadsChanged clears the cache and requests a redraw.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.LayoutDirection

internal class PainterModifierNode2 : Modifier.Node(),
    DrawModifierNode,
    ObserverModifierNode {

    var colorValue: Color = Color.Transparent
    var painter: Brush? = null
    var alpha: Float = 0f
    /**
     * Being lateinit, this must be assigned before the first draw.
     */
    lateinit var scaleSpec: Shape

    // Cached outline, reused while size, layout direction and shape stay the same
    private var cachedSize: Size = Size.Zero
    private var cachedLayoutDirection: LayoutDirection? = null
    private var cachedPicture: Outline? = null
    private var cachedScaleSpec: Shape? = null

    override fun onObservedReadsChanged() {
        // No real draw size equals Unspecified, and no layout direction equals null, so the next
        // draw always rebuilds the outline.
        cachedSize = Size.Unspecified
        cachedLayoutDirection = null
        cachedPicture = null
        cachedScaleSpec = null
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        // An identity check: only the RectangleShape instance takes this path, which never builds
        // an outline.
        if (scaleSpec === RectangleShape) {
            // Color.Unspecified skips the solid fill, but the default Transparent still draws.
            if (colorValue != Color.Unspecified) {
                drawRect(color = colorValue)
            }
            painter?.let { drawRect(brush = it, alpha = alpha) }
        } else {
            var outline: Outline? = null
            // The first draw always misses, because cachedLayoutDirection starts as null, so
            // cachedPicture is set before any hit.
            if (size == cachedSize && layoutDirection == cachedLayoutDirection && cachedScaleSpec == scaleSpec) {
                outline = cachedPicture!!
            } else {
                this@PainterModifierNode2.observeReads {
                    outline = scaleSpec.createOutline(size, layoutDirection, this)
                }
            }
            cachedPicture = outline
            cachedSize = size
            cachedLayoutDirection = layoutDirection
            cachedScaleSpec = scaleSpec
            val borderShape = outline!!
            if (colorValue != Color.Unspecified) {
                drawOutline(borderShape, colorValue)
            }
            // The brush, scaled by alpha, is drawn over the solid color; an alpha of 0 makes it
            // invisible.
            painter?.let { drawOutline(borderShape, it, alpha) }
        }
        // Content comes last, so it sits on top of both fills.
        drawContent()
    }
}

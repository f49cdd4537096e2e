/*
 * Draws a drag shadow by running a caller-supplied DrawScope block on the platform Canvas passed
 * to onDrawShadow. It also reports the shadow's pixel size and puts the touch point at the
 * shadow's centre. Before calling the block, onDrawShadow wraps the Canvas in a CanvasWrapper and
 * points a new CanvasDrawScope's draw parameters at it.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

internal class DrawingShadowBuilder(
    val density: DensityImpl,
    // Packed Size
    val size: Long,
    val drawBlock: (DrawScope.() -> Unit)
) : View.DragShadowBuilder() {
    override fun onDrawShadow(canvas: Canvas) {
        val canvasDrawScope = CanvasDrawScope()
        val layoutDirection = LayoutDirection.Ltr
        val canvasWrapper = CanvasWrapper()
        canvasWrapper.internalCanvas = canvas
        val drawParams = canvasDrawScope.drawParams
        // Draw with this shadow's parameters, then put the previous ones back
        val prevDensity = drawParams.density
        val prevLayoutDirection = drawParams.layoutDirection
        val prevCanvas = drawParams.canvas
        val prevSize = drawParams.size
        drawParams.density = density
        drawParams.layoutDirection = layoutDirection
        drawParams.canvas = canvasWrapper
        drawParams.size = size
        // The save/restore pair keeps any transform or clip the block leaves on the canvas from
        // lasting past this call.
        canvasWrapper.save()
        drawBlock(canvasDrawScope)
        canvasWrapper.restore()
        drawParams.density = prevDensity
        drawParams.layoutDirection = prevLayoutDirection
        drawParams.canvas = prevCanvas
        drawParams.size = prevSize
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        // The packed width goes to Dp and back to whole pixels with this density, which rounds it:
        // 100.6 at density 2 gives 50.3 Dp, then 101 px.
        val width = with(density) { size.width().toDp().roundToPx() }
        val height = with(density) { size.height().toDp().roundToPx() }
        outShadowSize.set(width, height)
        // Integer halves put the grab point at the centre: a 200x101 shadow gives (100, 50).
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2)
    }
}

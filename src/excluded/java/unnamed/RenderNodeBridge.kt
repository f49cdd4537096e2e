/*
 * Declares what a render-node backend must supply: point and rect mapping, inside and hit tests,
 * modifier, anchor and snapshot updates, measuring, invalidating and destroying, with positions
 * passed as Long.
 */
package unnamed

interface RenderNodeBridge {
    fun setDrawListener(listener: GraphicsLayerState?)
    fun mapPoints(value: FloatArray)
    fun mapRect(rect: MutableRect, inverse: Boolean)
    fun isInside(position: Long): Boolean
    fun hitTest(pointerPosition: Long, isTouchEvent: Boolean): Long
    fun transformTo(matrix: FloatArray)
    fun updateModifier(
        modifier: CanvasDrawer,
        compositionLocalMap: GraphicsLayer
    )

    fun measure()
    fun setTouchHandler(handler: DrawBlock?, onDismiss: InvalidateAction)
    fun updateAnchor(anchor: Long)
    fun setSnapshot(snapshotter: Long)
    fun invalidate()
    fun destroy()
}

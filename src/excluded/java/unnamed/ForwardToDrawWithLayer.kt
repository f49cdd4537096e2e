/*
 * A no-argument function object that calls owner.drawWithLayer with the stored drawer and layer.
 */
package unnamed

class ForwardToDrawWithLayer(
    private val owner: LayoutNodeWrapper,
    private val item: CanvasDrawer,
    private val handler: GraphicsLayer
) : () -> Unit {
    override fun invoke() = owner.drawWithLayer(item, handler)
}

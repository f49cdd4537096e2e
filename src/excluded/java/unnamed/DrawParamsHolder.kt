/*
 * Gives other code read and write access to a CanvasDrawScope's drawing parameters. Density,
 * canvas, size and layout direction each forward to the scope's drawParams, so setting one here
 * changes what the next draw call on that scope uses. Only layer is stored in this holder itself,
 * and transform is built with a reference to it.
 */
package unnamed

internal class DrawParamsHolder(private val holder: CanvasDrawScope) {

    var layer: LayerHandle? = null

    val transform = ScopedTransform(this)

    var density: DensityImpl
        get() = holder.drawParams.density
        set(value) {
            holder.drawParams.density = value
        }

    var canvas: CanvasDrawer
        get() = holder.drawParams.canvas
        set(value) {
            holder.drawParams.canvas = value
        }

    var size: PackedSize2
        get() = holder.drawParams.size
        set(value) {
            holder.drawParams.size = value
        }

    var layoutDirection: LayoutDirection
        get() = holder.drawParams.layoutDirection
        set(value) {
            holder.drawParams.layoutDirection = value
        }
}

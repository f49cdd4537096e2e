/*
 * Holds a measured layout's width, height and alignment-line map, and runs the stored placement
 * block against a scope when reset is called.
 */
package unnamed

class LayoutMeasureResult(
    val width: Int,
    private val height: Int,
    private val alignmentLines: Map<W6, Int>,
    private val measureScope: LayoutMeasureScope,
    private val renderer: Function1<ER1.cON, Unit>
) : ResultSource5 {
    private val measuredWidth = width

    override fun getSize(): Int = height

    override fun getCounts() = alignmentLines

    override fun getCapacity(): Int = measuredWidth

    override fun reset() {
        val scope = measureScope
        val hasOwnPlacementScope = scope is Zi1
        val block = renderer
        // A Zi1 scope passes its own nodeCoordinator, while any other scope gets a new ds2 built
        // from the width and its layout direction.
        if (hasOwnPlacementScope) {
            block.invoke((scope as Zi1).nodeCoordinator)
        } else {
            block.invoke(ds2(width, scope.layoutDirection))
        }
    }

    override fun getFallback(): Function1<Any?, Unit>? {
        return null
    }
}

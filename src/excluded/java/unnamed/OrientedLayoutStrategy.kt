/*
 * Serves both orientations from one implementation by branching on isReversed in every ae2
 * override: C and Code each choose between two delegates, F and L read e0 and c0 in opposite
 * order, and Z swaps the first two values it hands to scope.C0.
 */
package unnamed

interface OrientedLayoutStrategy: ae2 {
    abstract fun getSpacing(): s10

    abstract fun getHorizontalArrangement(): Ui.cOm6

    abstract fun getVerticalArrangement(): Ui.auX
    abstract fun isReversed(): Boolean

    override fun C(places: Int, sizes: IntArray, positions: IntArray, count: sm1) {
        if(isReversed()) {
            // Only this path passes the layout direction taken from count; the vertical
            // arrangement's Z receives no direction.
            getHorizontalArrangement().Code(count, places, sizes, count.layoutDirection, positions)
        } else {
            getVerticalArrangement().Z(count, places, sizes, positions)
        }
    }

    override fun Code(minWidth: Int, minHeight: Int, maxWidth: Int, maxHeight: Boolean): Long {
        return if(isReversed()) ce2.C(minWidth, minHeight, maxWidth, maxHeight) else uP.Code(minWidth, minHeight, maxWidth, maxHeight)
    }

    override fun F(er: ER1): Int {
        return if(isReversed()) er.e0() else er.c0()
    }

    override fun L(er: ER1): Int {
        return if(isReversed()) er.c0() else er.e0()
    }

    override fun  Z(
        measurables: Array<ER1>,
        scope: sm1,
        measurePolicy: IntArray,
        outPosition: Int,
        outAlignments: Int,
        spaces: IntArray,
        childOffsets: Int,
        mainAxisPositions: Int,
        mainAxisSizes: Int
    ): qm1 {
        // outAlignments also goes to lB0 without the swap, so lB0 gets it the same way in both
        // orientations.
        val a = if(isReversed()) outPosition else outAlignments
        var b = if(isReversed()) outAlignments else outPosition
        return scope.C0(a, b, pk0.C, lB0(spaces, childOffsets, mainAxisPositions, mainAxisSizes, measurables, this, outAlignments, scope, measurePolicy))
    }
}

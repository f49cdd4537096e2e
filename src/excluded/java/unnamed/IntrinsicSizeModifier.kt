/*
 * Gives measuring modifiers default intrinsic sizes. Both width queries, min and max, return
 * intrinsicMeasure.measureDepth(), and both height queries return
 * intrinsicMeasure.measureBaseline(), so min and max always agree. Implementers supply
 * intrinsicMeasure and hasFlexibleSize.
 */
package unnamed

interface IntrinsicSizeModifier : MeasuringModifier {
    /**
     * Implementers report whether their size may flex. None of the default intrinsic methods below
     * call this.
     */
    fun hasFlexibleSize(): Boolean

    override fun maxIntrinsicWidth(
        scope: IntrinsicScope,
        measurable: Measurer,
        height: Int
    ): Int {
        SizeConstraints.of(0, height, 7)
        scope.layoutDirection
        return intrinsicMeasure.measureDepth()
    }

    override fun maxIntrinsicHeight(
        scope: IntrinsicScope,
        measurable: Measurer,
        width: Int
    ): Int {
        SizeConstraints.of(width, 0, 13)
        scope.layoutDirection
        return intrinsicMeasure.measureBaseline()
    }

    override fun minIntrinsicWidth(
        scope: IntrinsicScope,
        measurable: Measurer,
        height: Int
    ): Int {
        SizeConstraints.of(0, height, 7)
        scope.layoutDirection
        return intrinsicMeasure.measureDepth()
    }

    override fun minIntrinsicHeight(
        scope: IntrinsicScope,
        measurable: Measurer,
        width: Int
    ): Int {
        SizeConstraints.of(width, 0, 13)
        scope.layoutDirection
        return intrinsicMeasure.measureBaseline()
    }

    /**
     * This is the only source of every intrinsic result in this interface, and each implementer
     * must provide it.
     */
    val intrinsicMeasure: ResultSource5
}

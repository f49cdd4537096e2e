package unnamed

/**
 * Measure scope that delegates all density conversions to [delegate] and reports a fixed
 * [layoutDirection]. [layout] only carries the size and the alignment lines.
 */
internal class MeasureScopeWrapper(
    private val delegate: Density,
    override val layoutDirection: LayoutDirection,
) : LayoutMeasureScope, Density by delegate {

    override val density: Float get() = delegate.density
    override val fontScale: Float get() = delegate.fontScale

    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        rulers: RulerScope.() -> Unit,
    ): MeasureResult {
        // Negative sizes are clamped to 0 rather than rejected, so only sizes that are too large
        // can fail the check below.
        val measuredWidth = if (width < 0) 0 else width
        val measuredHeight = if (height < 0) 0 else height
        // Masking off the low 24 bits leaves any higher bit set: 16777215 passes, while 16777216
        // (1 shl 24) fails.
        if ((measuredWidth and 0xffffff.inv()) != 0 || (measuredHeight and 0xffffff.inv()) != 0) {
            throwIllegalStateException(
                "Size(" + measuredWidth + " x " + measuredHeight + ") is out of range. Each dimension must be between 0 and 16777215."
            )
        }
        return SizedMeasureResult(measuredWidth, alignmentLines, measuredHeight)
    }
}

/*
 * Supplies alignment-line values and positions from the wrapper's lookahead delegate rather than
 * the wrapper itself. Every method uses `!!` on that delegate, so calling one when it is absent
 * throws.
 */
package unnamed

class HorizontalAlignmentLineProvider(
    line: HorizontalAlignmentLine
) : AlignmentLineProvider(line) {

    override fun getValue(wrapper: LayoutNodeWrapper, alignmentLine: AlignmentLine): Int =
        wrapper.lookaheadDelegate()!!.positionOf(alignmentLine)

    override fun getValues(wrapper: LayoutNodeWrapper): Map<AlignmentLine, Int> =
        wrapper.lookaheadDelegate()!!.measureResult().alignmentLines()

    override fun calculatePosition(wrapper: LayoutNodeWrapper, position: Long): Long {
        val delegatePosition = wrapper.lookaheadDelegate()!!.position
        // The delegate position packs x in the high and y in the low 32 bits.
        val offset = MiscUtils.packFloats((delegatePosition shr 32).toInt(), (delegatePosition and 0xffffffffL).toInt())
        return PackedOffset.plus(offset, position)
    }
}

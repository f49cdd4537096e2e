/*
 * Exposes a DensityScope as a LayoutMeasureScope: density, font scale, layout direction and unit
 * conversions are read from the wrapped delegate. createLayout checks the size before it builds a
 * SizedLayoutResult bound to this object.
 */
package unnamed

class DensityMeasureDelegate(
    val delegate: DensityScope,
    var converter: IntrinsicSizeModifier,
) : DataSourceMarker, LayoutMeasureScope {
    
    var enabled: Boolean = false
    
    /**
     * Goes to the delegate's createLayout, not the one in this class, so the 24-bit check below
     * does not run on this path.
     */
    override fun layoutWithAlignment(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        rulers: (LayoutItem.Scope) -> Unit,
    ): ResultSource5 = delegate.createLayout(width, height, alignmentLines, rulers)
    
    override val density: Float get() = delegate.density
    
    override val layoutDirection: LayoutDirection get() = delegate.node.layoutDirection
    
    override fun dpToPxRounded(f: Float): Int = delegate.dpToPxRounded(f)
    
    /**
     * Computed here from delegate.density; for example, a density of 2.5 turns 8 dp into 20 px.
     */
    override fun dpToPx(f: Float): Float = delegate.density * f
    
    override fun pxToDp(px: Float): Float = px / delegate.density
    
    override fun toDpFromInt(i: Int): Float = delegate.toDpFromInt(i)
    
    override fun dpToSize(f: Float): Long = delegate.dpToSize(f)
    
    override fun toSp(f: Float): Long = delegate.toSp(f)
    
    override fun convertSize(j: Long): Long = delegate.convertSize(j)
    
    override fun sizeToDpFloat(j: Long): Float = delegate.sizeToDpFloat(j)
    
    override fun toPxFromSize(j: Long): Long = delegate.toPxFromSize(j)
    
    override fun sizeToDp(j: Long): Float = delegate.sizeToDp(j)
    
    override val fontScale: Float get() = delegate.fontScale
    
    override fun isDismissible(): Boolean = false
    
    override fun createLayout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        rulers: (LayoutItem.Scope) -> Unit,
    ): ResultSource5 {
        // Each dimension has to fit into 24 bits
        if ((width and 0xFFFFFF.inv()) != 0 || (height and 0xFFFFFF.inv()) != 0) {
            throwIllegalState("Size($width x $height) is out of range. Each dimension must be between 0 and 16777215.")
        }
        return SizedLayoutResult(width, height, alignmentLines, rulers, this)
    }
}

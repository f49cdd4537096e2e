/*
 * Maps an index by taking the x offset AnimatedSizeModifier reports for it at the current size and
 * calling delegate with its negation minus the index; index 3 with x offset 10 calls
 * delegate(-13).
 */
package unnamed

class NegatedOffsetMapper(
    private val source: AnimatedSizeModifier<Any>,
    private val delegate: (Int) -> Int
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        val spec = ColorUtils.packInts(index, index)
        val sizeVec = AnimatedSizeModifier.currentSize(source)
        val offsetVec = AnimatedSizeModifier.offsetFor(source, spec, sizeVec)
        // the x component is packed into the upper 32 bits
        val offset = (offsetVec shr 32).toInt()
        return delegate(-offset - index)
    }
}

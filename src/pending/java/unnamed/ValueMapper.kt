/*
 * Turns a packed size into a PackedOffset: the size's low 32 bits go through sizeProvider.align
 * with 0, and the result is packed after a leading 0.
 */
package unnamed

class ValueMapper(
    val sizeProvider: MotionSpec.Aligner
) : ArityLambda(2), TwoArgFunction {
    override fun invoke(size: Any?, direction: Any?): Any? {
        val packedSize = (size as PackedSize).packed
        val layoutDirection = direction as LayoutDir

        val sizePx = OffsetPacking.pack(0, sizeProvider.align(0,
            (packedSize and 0xFFFFFFFFL).toInt()))
        return PackedOffset(sizePx)
    }
}

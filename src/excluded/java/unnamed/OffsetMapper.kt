/*
 * Takes x from the low 32 bits and y from the high 32, transforms only x, then repacks both.
 */
package unnamed

internal class OffsetMapper(private val transform: (Int) -> Int) : (PackedInts) -> PackedInts {
    override fun invoke(packed: PackedInts): PackedInts {
        val x = packed.packedValue.toInt()
        val y = (packed.packedValue shr 32).toInt()
        val x2 = transform(x)
        return PackedInts(PackedSize.packedOf(y, x2))
    }
}

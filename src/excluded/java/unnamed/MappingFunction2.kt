/*
 * Adapts an Int mapping f into a one-argument function. Kind 0 wraps an OffsetTarget in an
 * OffsetElement. Any other kind maps a packed size's lower 32 bits through f into an offset with x
 * 0.
 */
package unnamed

class OffsetLambda(val f: (Int) -> Int, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val gg = p1 as OffsetTarget
                OffsetElement(gg, f)
            }
            else -> {
                val atomSource = p1 as PackedSize
                val value = (atomSource.packed and 4294967295L).toInt()
                val mappedValue = f(value)
                val packed = IntOffsets.pack(0, mappedValue)
                PackedOffset(packed)
            }
        }
    }
}

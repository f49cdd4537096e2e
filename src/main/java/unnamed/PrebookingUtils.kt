package unnamed

object PrebookingUtils {
    /**
     * One signed value of the encoded polyline format: shifted left with the sign folded into the
     * low bit, then cut into 5-bit chunks (low first), each but the last marked with 0x20, each
     * offset by 63 into a printable character. E.g. 0 gives "?", -1 gives "@".
     */
    @JvmStatic
    fun encodeSignedValue(value: Int): String {
        var rest = if (value < 0) (value shl 1).inv() else value shl 1
        val out = StringBuilder()
        while (rest >= 0x20) {
            out.append(((0x20 or (rest and 0x1f)) + 63).toChar())
            rest = rest shr 5
        }
        out.append((rest + 63).toChar())
        return out.toString()
    }
}

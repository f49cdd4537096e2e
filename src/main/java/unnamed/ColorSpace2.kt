/*
 * Packs each color space into a Long, with the component count in the high 32 bits and an id in
 * the low 32. nameOf maps such a value back to a display name.
 */
package unnamed

class ColorSpace2 {

    companion object {

        // Standard color spaces: component count in the high 32 bits, id in the low 32 bits

        val RGB = (3L shl 32) or (0L and 0xffffffffL)
        val XYZ = (3L shl 32) or (1L and 0xffffffffL)
        val LAB = (3L shl 32) or (2L and 0xffffffffL)
        val CMYK = (4L shl 32) or (3L and 0xffffffffL)

        fun sameSpace(ref1: Long, ref2: Long): Boolean {
            return ref1 == ref2
        }

        /**
         * Only an exact match of the packed value names a space. A matching id with a different
         * count yields Unknown.
         */
        fun nameOf(colorSpace: Long): String {
            return when {
                sameSpace(colorSpace, RGB) -> "Rgb"
                sameSpace(colorSpace, XYZ) -> "Xyz"
                sameSpace(colorSpace, LAB) -> "Lab"
                sameSpace(colorSpace, CMYK) -> "Cmyk"
                else -> "Unknown"
            }
        }
    }
}

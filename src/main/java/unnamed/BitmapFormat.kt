package unnamed

/**
 * Format of a bitmap's storage in memory.
 */
@kotlin.jvm.JvmInline
internal value class BitmapFormat(val value: Int) {
    /**
     * Values outside 0..4 print as "Unknown" instead of failing.
     */
    override fun toString(): String {
        return when (value) {
            0 -> "Argb8888"
            1 -> "Alpha8"
            2 -> "Rgb565"
            3 -> "F16"
            4 -> "Gpu"
            else -> "Unknown"
        }
    }
}

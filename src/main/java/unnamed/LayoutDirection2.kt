/*
 * Inline wrapper around an integer direction code. toString names codes 1 to 5 and Int.MIN_VALUE,
 * and prints Invalid for any other code.
 */
package unnamed

@JvmInline
value class LayoutDirection2 internal constructor(private val value: Int) {
    override fun toString(): String {
        return when (value) {
            1 -> "Ltr"
            2 -> "Rtl"
            3 -> "Content"
            4 -> "ContentOrLtr"
            5 -> "ContentOrRtl"
            Int.MIN_VALUE -> "Unspecified"
            else -> "Invalid"
        }
    }
}

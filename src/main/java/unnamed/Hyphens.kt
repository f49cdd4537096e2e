/*
 * Wraps an Int hyphenation mode without boxing; only the three companion values are named.
 */
package unnamed

@kotlin.jvm.JvmInline
value class Hyphens internal constructor(
    @Suppress("unused") private val value: Int
) {
    /**
     * Compares by the wrapped Int, so any other value prints Invalid.
     */
    override fun toString() = when (this) {
        Auto -> "Hyphens.Auto"
        None -> "Hyphens.None"
        Unspecified -> "Hyphens.Unspecified"
        else -> "Invalid"
    }

    companion object {
        val None = Hyphens(1)

        val Auto = Hyphens(2)

        val Unspecified = Hyphens(Int.MIN_VALUE)
    }
}

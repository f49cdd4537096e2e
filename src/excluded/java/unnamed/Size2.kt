/*
 * Immutable width and height pair with value equality. UNSPECIFIED pairs two Undefined dimensions.
 */
package unnamed

class Size2(
    val width: SizeDimension,
    val height: SizeDimension
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 combination, so sizes with equal width and height always hash
     * the same, as equals requires.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object  {
        /**
         * A shared instance, so callers need not build a new undefined size each time.
         */
        val UNSPECIFIED = Size2(SizeDimension.Undefined, SizeDimension.Undefined)
    }
}

/*
 * Describes stroke drawing parameters as a value type: equality and hashing cover width, miter,
 * cap and join, and toString renders cap and join through their name helpers.
 */
package unnamed

class StrokeStyle(
    val width: Float,
    val miter: Float = 4f,
    val cap: Int = 0,
    val join: Int = 0,
) : DrawStyle() {

    override fun toString(): String {
        return "Stroke(" +
            "width=$width, " +
            "miter=$miter, " +
            "cap=${CapStyle.nameOf(cap)}, " +
            "join=${JoinStyle.nameOf(join)}, " +
            "pathEffect=null)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false

        if (width != other.width) return false
        if (miter != other.miter) return false
        if (!CapStyle.isEqual(cap, other.cap)) return false
        if (!JoinStyle.valuesEqual(join, other.join)) return false

        return true
    }

    /**
     * The hash starts from width's hash times 31, then folds in miter, cap and join in that order
     * through helpers, each given 31 as the multiplier.
     */
    override fun hashCode(): Int {
        var result = width.hashCode() * 31
        result = FeatureToggles.combineFloat(result, miter, 31)
        result = MultiCallback.combineHash(cap, result, 31)
        result = MultiCallback.combineHash(join, result, 31)
        return result
    }
}

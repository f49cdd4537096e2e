/*
 * Holds progress as a current value, a float range and a step count, compared by value. The
 * all-zero instance marks indeterminate progress.
 */
package unnamed

public class ProgressBarRangeInfo(
    val current: Float,
    val range: ClosedFloatingPointRange<Float>,
    val steps: Int
) {
    init {
        // Only NaN is rejected; current is not checked against range.
        require(!current.isNaN()) { "current must not be NaN" }
    }

    companion object {
        /**
         * For representing indeterminate progress
         */
        val Indeterminate = ProgressBarRangeInfo(0f, 0f..0f, 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProgressBarRangeInfo) return false

        if (current != other.current) return false
        if (range != other.range) return false

        return steps == other.steps
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        // Combines the same three fields that equals compares, so equal instances hash alike.
        result = 31 * result + steps
        return result
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }
}

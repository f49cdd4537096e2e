/*
 * A fixed amount of 1800 in a chosen TimeUnit. It converts to other units and compares by its
 * value in milliseconds.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.TimeUnit

class TimeMeasure(val unit: TimeUnit) : Serializable  {
    fun convertTo(toUnit: TimeUnit): Long {
        // TimeUnit.convert truncates. With unit SECONDS, convertTo(MILLISECONDS) is 1,800,000 and
        // convertTo(HOURS) is 0.
        return toUnit.convert(1800L, unit)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // Compares millisecond values. For example, SECONDS gives 1,800,000 and MINUTES gives
        // 108,000,000, so those are unequal.
        return convertTo(TimeUnit.MILLISECONDS) == (other as? TimeMeasure)?.convertTo(TimeUnit.MILLISECONDS)
    }

    override fun hashCode(): Int {
        var result = 1800.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimeMeasure{value=" + 1800 + ", unit=" + this.unit + "}"
    }
}

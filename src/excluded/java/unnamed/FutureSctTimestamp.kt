/*
 * Value object for an SCT timestamp that lies in the future; two instances are equal only when
 * both their start and end instants match.
 */
package unnamed

import java.time.Instant

class FutureSctTimestamp(
    val start: Instant,
    val end: Instant
) : SctValidity {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FutureSctTimestamp) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        // start is printed as the SCT time and end as the current time.
        return "SCT timestamp, $start, is in the future, current timestamp is $end."
    }
}

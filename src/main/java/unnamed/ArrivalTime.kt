package unnamed

import kotlinx.serialization.Serializable
import java.time.LocalDateTime

/**
 * A local date and time without a zone, as a pickup or arrival time is shown at its place.
 */
@Serializable(with = ArrivalTimeSerializer::class)
data class ArrivalTime(val dateTime: LocalDateTime) : Comparable<ArrivalTime> {

    constructor(year: Int, month: Int, dayOfMonth: Int, hour: Int, minute: Int, second: Int) :
        this(LocalDateTime.of(year, month, dayOfMonth, hour, minute, second))

    override fun compareTo(other: ArrivalTime): Int = dateTime.compareTo(other.dateTime)

    override fun toString(): String = dateTime.toString()
}

package unnamed

import java.time.LocalDateTime

/**
 * Converts through ArrivalTime's constructor and its dateTime property.
 */
fun LocalDateTime.toArrivalTime() = ArrivalTime(this)
fun ArrivalTime.toLocalDateTime() = this.dateTime

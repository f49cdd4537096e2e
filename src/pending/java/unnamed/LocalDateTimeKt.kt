package unnamed

import java.time.LocalDateTime

/**
 * Converts through ArrivalTime's constructor and its time property.
 */
fun LocalDateTime.toArrivalTime() = ArrivalTime(this)
fun ArrivalTime.toLocalDateTime() = this.time

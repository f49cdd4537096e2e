// Written from its callers: PickupSlots and AvailabilityFormatter (the first commit called kotlinx-datetime's
// toLocalDateTime/toInstant over its own instant and local date-time; the pending ByteUtils2 companion holds the
// same bodies, toLocalDateTime and toInstant2, over the build's TimeInstant and ArrivalTime).
package unnamed

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaZoneId
import java.time.LocalDateTime

/** The local date and time at this instant in the zone. */
fun TimeInstant.toLocalDateTime(timeZone: TimeZone): ArrivalTime =
    ArrivalTime(LocalDateTime.ofInstant(value, timeZone.toJavaZoneId()))

/** The instant of this local date and time in the zone. */
fun ArrivalTime.toInstant(timeZone: TimeZone): TimeInstant =
    TimeInstant(dateTime.atZone(timeZone.toJavaZoneId()).toInstant())

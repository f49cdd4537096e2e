/*
 * Computes a pickup window of local arrival times from a service's availability. The start is now
 * plus the larger of the ETA and earliest-reservation offsets, plus an optional 15-minute buffer.
 * It is moved later to the start of the first order timeslot that has not yet ended, when that is
 * later. The end comes from a timeslot's end or from the latest-reservation offset. Both ends are
 * converted with a fixed UTC offset and rounded up to a minute grid. A null availability yields a
 * slot with both ends null.
 */
package unnamed

import com.ixratia.app.obj.ServiceAvailability
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.UtcOffset
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration

/**
 * Provides possible pickup time slots based on service availability.
 */
object PickupSlots {

    /**
     * Added to the start in computeSlot only when bufferTime is true.
     */
    val BUFFER = 15.minutes
    /**
     * Threshold for isGapExceeded; an ETA exactly 5 minutes after the pickup does not exceed it.
     */
    val GAP = 5.minutes

    /**
     * Uses the current instant and a 5-minute grid and keeps only the start, which is null when
     * the availability or the offset is missing.
     */
    fun startSlotFor(
        serviceAvailability: ServiceAvailability?,
        timeZone: UtcOffset?,
        bufferTime: Boolean,
    ): ArrivalTime? = computeSlot(
        FlightTime(Instant.now()),
        serviceAvailability,
        timeZone,
        bufferTime,
        5
    ).start

    /**
     * roundedMinutes must be 1 to 59, because roundToMinuteGrid checks it for each non-null end.
     */
    fun computeSlot(
        now: FlightTime,
        serviceAvailability: ServiceAvailability?,
        timeZone: UtcOffset?,
        bufferTime: Boolean,
        roundedMinutes: Int
    ): TimeSlot = if (
        serviceAvailability == null
        || timeZone == null
    ) {
        TimeSlot(null, null)
    } else {
        // For example, an ETA of 600 s and an earliest reservation of 1800 s give 30 minutes.
        val etaSeconds = maxOf(
            serviceAvailability.etaInSeconds,
            serviceAvailability.earliestReservationInSeconds,
        ).toLong().seconds

        var startTime = now + etaSeconds
        if (bufferTime) startTime += BUFFER

        // The first slot in list order whose end is after now; the same slot also supplies the end
        // below.
        val timeslot = serviceAvailability.create_order_timeslots
            ?.firstOrNull { it.ends_at > now }

        // The slot start wins only when it is later than the computed start, so a start of 10:20
        // and a slot from 11:00 give 11:00.
        val startLocalDateTime = if (timeslot != null && timeslot.starts_at > startTime) {
            timeslot.starts_at
        } else {
            startTime
        }

        val localTimeZone = FixedOffsetTimeZone(timeZone)

        val timeSlot = TimeSlot(
            start = startLocalDateTime.toLocalDateTime(localTimeZone),
            end = timeslot?.ends_at
                ?.toLocalDateTime(localTimeZone)
                ?: serviceAvailability.latest_reservation?.let {
                    // With no current timeslot, the end is now plus latest_reservation seconds;
                    // with neither, the end stays null.
                    now.plus(it.seconds).toLocalDateTime(localTimeZone)
                }
        )

        // Both ends are rounded up, so a 10:07 start on a 5-minute grid becomes 10:10.
        TimeSlot(
            start = timeSlot.start?.roundToMinuteGrid(roundedMinutes),
            end = timeSlot.end?.roundToMinuteGrid(roundedMinutes)
        )
    }

    /**
     * Rounds the time up to the next multiple of [minutes] minutes.
     */
    fun ArrivalTime.roundToMinuteGrid(minutes: Int): ArrivalTime {
        // Values outside 1 to 59 make check throw IllegalStateException.
        check(minutes in 1..<60) { "minutes parameter must be from 1 to 59" }

        // Remove nanos
        val dateTime = dateTime.truncatedTo(ChronoUnit.SECONDS)
            .let {
                // LocalDateTime::truncatedTo does not increment in case of truncation, so we need fix this case by incrementing by one second
                if (this.dateTime.isAfter(it)) {
                    // Any sub-second remainder rounds the second up, so 10:07:30.2 becomes
                    // 10:07:31.
                    it.plusSeconds(1)
                } else it
            }

        val minute = dateTime.minute
        val second = dateTime.second
        // The minute's position within the grid, for example minute 7 on a 5-minute grid gives 2.
        val reminder = minute % minutes

        // A time already on the grid with zero seconds is returned as it is.
        if (reminder == 0 && second == 0) {
            return dateTime.toArrivalTime()
        }

        // The distance to the next grid line: for 10:07:31 on a 5-minute grid, 5 min − 2 min − 31
        // s = 2 min 29 s, which gives 10:10:00. Minute 58 rolls over into the next hour.
        val offsetMinutes = minutes.minutes - reminder.minutes - second.seconds
        return dateTime.plus(offsetMinutes.toJavaDuration())
            .toArrivalTime()
    }

    /**
     * Tells if [eta] is more than [GAP] later than [pickupTime].
     */
    fun isGapExceeded(pickupTime: ArrivalTime, eta: ArrivalTime): Boolean {
        // Only an ETA after the pickup can exceed the gap; an equal or earlier ETA gives false.
        return if (pickupTime < eta) {
            // Rebuilds the java Duration from seconds and nanos to compare it with GAP, so 5 min 1
            // s exceeds the gap and exactly 5 min does not.
            Duration
                .between(pickupTime.dateTime, eta.dateTime)
                .let { it.seconds.seconds + it.nano.nanoseconds }
                .let { it > GAP }
        } else {
            false
        }
    }

    /**
     * Works like computeSlot without the buffer, but the end is taken from the timeslot with the
     * latest end, and both ends round to a 30-minute grid.
     */
    fun latestSlotFor(
        serviceAvailability: ServiceAvailability?,
        timeZone: UtcOffset
    ): TimeSlot {
        val now = FlightTime(Instant.now())
        return if (serviceAvailability == null) {
            TimeSlot(null, null)
        } else {
            val localTimeZone = FixedOffsetTimeZone(timeZone)
            val etaSeconds = maxOf(
                serviceAvailability.etaInSeconds,
                serviceAvailability.earliestReservationInSeconds
            ).seconds

            val estimatedDateTime = now + etaSeconds
            // This is the first not-yet-ended slot in list order, and it is used only for the
            // start.
            val nextAvailableTimeslot = serviceAvailability
                .create_order_timeslots
                ?.firstOrNull { it.ends_at > now }

            // An empty or null list falls through to latest_reservation.
            val latestTimeslot = serviceAvailability
                .create_order_timeslots
                ?.maxByOrNull { it.ends_at }

            val timeSlot = TimeSlot(
                start = if (nextAvailableTimeslot != null
                    && nextAvailableTimeslot.starts_at > estimatedDateTime
                ) {
                    nextAvailableTimeslot.starts_at
                } else {
                    estimatedDateTime
                }.toLocalDateTime(localTimeZone),
                end = latestTimeslot?.ends_at
                    ?.toLocalDateTime(localTimeZone)
                    ?: serviceAvailability.latest_reservation?.let {
                        now.plus(it.seconds).toLocalDateTime(localTimeZone)
                    }
            )

            // A 30-minute grid, so 14:05 becomes 14:30.
            TimeSlot(
                start = timeSlot.start?.roundToMinuteGrid(30),
                end = timeSlot.end?.roundToMinuteGrid(30)
            )
        }
    }

    /**
     * A pair of optional ends; either is null when no data supplies it.
     */
    class TimeSlot(
        val start: ArrivalTime?,
        val end: ArrivalTime?
    ) {
        override fun toString(): String {
            return "LocalTimeSlot(start=$start, end=$end)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeSlot) return false
            if (start != other.start) return false
            if (end != other.end) return false
            return true
        }

        override fun hashCode(): Int {
            var result = start?.dateTime?.hashCode() ?: 0
            result = 31 * result + (end?.dateTime?.hashCode() ?: 0)
            return result
        }

    }
}

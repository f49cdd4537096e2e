/*
 * Holds one flight's serializable data and turns its UTC instants, paired with UTC offsets given
 * in seconds, into local times at the departure and arrival ends. Arrival getters prefer the
 * estimated arrival over the scheduled one. The overnight check compares the local calendar days
 * of departure and arrival. Departure data is optional, so the values derived from it may be null.
 */
package unnamed

import java.time.LocalDateTime
import java.time.Month
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.Flight")
data class Flight constructor(
    val id: String,
    val departure_city: String,
    val departure_time: TimeInstant?,
    val departure_utc_offset: Int?,
    val departure_airport_code: String?,
    val arrival_city: String,
    val scheduled_arrival: TimeInstant,
    val estimated_arrival: TimeInstant?,
    val arrival_utc_offset: Int,
    val arrival_airport_code: String?,
    val carrier: String,
    val number: String,
    val pickup: Place.GeoPoint,
    val free_waiting_time: Int,
    val status: FlightStatus
) {

    @Serializable
    @SerialName("com.ixratia.app.obj.Flight.Status")
    enum class FlightStatus {
        @SerialName("scheduled")
        SCHEDULED,

        @SerialName("landed")
        LANDED
    }

    /**
     * Joins carrier and number with a no-break space (U+00A0), e.g. carrier XY and number 123 give
     * "XY 123" with that space between them.
     */
    val fullFlightNumber: String get() = "$carrier\u00A0$number"

    val localArrival: ArrivalTime get() {
        // The offset is in seconds, e.g. 3600 gives +01:00; ZoneOffset.ofTotalSeconds throws if
        // the value is outside ±18 hours.
        val arrivalOffset = ZoneOffset.ofTotalSeconds(arrival_utc_offset)
        val arrivalLocal = instantArrival.value.atOffset(arrivalOffset).toLocalDateTime()

        return arrivalLocal.toArrivalTime()
    }

    val localDeparture: ArrivalTime? get() {

        // Both the departure time and its offset must be present; if either is null, the local
        // departure is null.
        val departureLocal: LocalDateTime? = if (departure_time != null && departure_utc_offset != null) {
            val departureOffset = ZoneOffset.ofTotalSeconds(departure_utc_offset)
            departure_time.value.atOffset(departureOffset).toLocalDateTime()
        } else {
            null
        }

        return departureLocal?.let {arrivalTime -> arrivalTime.toArrivalTime()}
    }

    val offsetEstimatedArrival: OffsetDateTime? get() {
        return estimated_arrival?.let {
            val arrivalOffset = ZoneOffset.ofTotalSeconds(arrival_utc_offset)
            // This return exits the whole getter from inside the let lambda.
            return it.value.atOffset(arrivalOffset)
        }
    }

    /**
     * Estimated arrival wins when it is set; otherwise the scheduled arrival is used, so the
     * result is never null.
     */
    val instantArrival: TimeInstant get() {
        return estimated_arrival ?: scheduled_arrival
    }

    val localEstimatedArrival: ArrivalTime? get() {

        return offsetEstimatedArrival?.toLocalDateTime()?.let {
            it.toArrivalTime()
        }
    }

    val localScheduledArrival: ArrivalTime get() {
        val arrivalOffset = ZoneOffset.ofTotalSeconds(arrival_utc_offset)
        val arrivalLocal = scheduled_arrival.value.atOffset(arrivalOffset).toLocalDateTime()

        return arrivalLocal.toArrivalTime()
    }

    val isOvernight: Boolean get() {

        val departureLocal: ArrivalTime? = localDeparture

        if (departureLocal != null) {
            // Applies the same estimated-over-scheduled preference as localArrival, but works
            // through the local-time getters.
            val arrivalLocal: ArrivalTime = localEstimatedArrival ?: localScheduledArrival
            // Compares day and month but not year: departing at 23:30 local on 10 March and
            // landing at 01:15 local on 11 March gives 10 vs 11, so the flight counts as
            // overnight.
            val departureDay: Int = departureLocal.dateTime.dayOfMonth
            val departureMonth: Month = departureLocal.dateTime.month
            val arrivalDay: Int = arrivalLocal.dateTime.dayOfMonth
            val arrivalMonth: Month = arrivalLocal.dateTime.month

            return departureDay != arrivalDay || departureMonth != arrivalMonth
        }
        else return false
    }

    val isNotOvernight: Boolean get() {
        return !isOvernight
    }
}

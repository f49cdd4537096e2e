/*
 * Serializable availability data whose timing fields and timeslot list are all optional,
 * defaulting to null so absent keys still decode.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable
import unnamed.FlightTimeSerializer
import unnamed.TimeInstant

@Serializable
data class ServiceAvailability(public val eta: Double? = null,
                               public val earliest_reservation: Double? = null,
                               public val latest_reservation: Double? = null,
                               public val welcome_board_eta: Double? = null,
                               public val create_order_timeslots: List<CreateOrderTimeslots>? = null){

    /**
     * These getters turn a null field into 0.0, which looks the same as a real zero, so callers
     * who need to tell them apart check hasEta or hasEarliestReservation first; welcome_board_eta
     * has no such check.
     */
    public val etaInSeconds: Double
        get() = eta ?: 0.0

    public val earliestReservationInSeconds: Double
        get() = earliest_reservation ?: 0.0

    public val welcomeBoardEtaInSeconds: Double
        get() = welcome_board_eta ?: 0.0

    public fun hasEta(): Boolean = eta != null

    public fun hasEarliestReservation(): Boolean = earliest_reservation != null

    /**
     * Both bounds are encoded and decoded through FlightTimeSerializer instead of TimeInstant's
     * default form.
     */
    @Serializable
    data class CreateOrderTimeslots(@Serializable(with = FlightTimeSerializer::class) public val starts_at: TimeInstant,
                                    @Serializable(with = FlightTimeSerializer::class) public val ends_at: TimeInstant)
}

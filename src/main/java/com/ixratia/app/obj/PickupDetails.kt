/*
 * Serializable pickup details, such as welcome board, flight or train references, origin and
 * arrival time; any property may be omitted from input.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class PickupDetails(
    val welcome_board: Boolean? = false,
    val welcome_board_text: String? = null,
    val flight_number: String? = null,
    val train_number: String? = null,
    val carriage_number: String? = null,
    val tracking_id: String? = null,
    val origin: String? = null,
    val arrival_time: String? = null,
) {
    // Field values are left out of the string form.
    override fun toString(): String = "PickupDetails()"
}

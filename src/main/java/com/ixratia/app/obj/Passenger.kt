package com.ixratia.app.obj

import kotlinx.serialization.Serializable
import unnamed.PhoneNumber

/**
 * No defaults: with default decoder settings every key must be present, even when its value is
 * null.
 */
@Serializable
data class Passenger(
    val name: String?,
    val phone: PhoneNumber?,
    val user_id: String?,
    val employee_id: String?,
) {
    // Personal data is kept out of the string form.
    override fun toString(): String = "Passenger()"
}

/*
 * Serializable record of an earlier picked contact: name, phone, optional employee id, and a
 * lastPicked FlightTime, which kotlinx.serialization writes and reads through
 * FlightTimeSerializer.
 */
package com.ixratia.app.architecture.screens.home.ride.passengerpicker

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import unnamed.FlightTime
import unnamed.FlightTimeSerializer

@Serializable
@Keep
data class PreviousContact(
    val name: String,
    val phone: String,
    @Serializable(with = FlightTimeSerializer::class) val lastPicked: FlightTime,
    val employeeId: String?,
)

/*
 * Record of a passenger's phone, name, optional photo URI and last-picked time.
 */
package com.ixratia.app.architecture.screens.home.ride.passengerpicker

import androidx.annotation.Keep

import java.time.Instant

@Keep
data class PreviousPassenger(
  val phoneNumber: String,
  val name: String,
  val photoUri: String?,
  val lastPicked: Instant
)

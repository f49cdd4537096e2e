/*
 * Serializable record of a previously picked contact, with its pick time and optional employee id.
 */
package com.ixratia.app.features.passengerpicker

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import unnamed.waa

@Keep
@Serializable
data class PreviousContact(
  val name: String,
  val phone: String,
  val lastPicked: waa,
  val employeeId: String?
)

/*
 * Immutable record for one phone entry, kept under its name by @Keep.
 */
package com.ixratia.app.features.passengerpicker

import androidx.annotation.Keep

@Keep
data class Contact(
  val id: Long,
  val name: String,
  val phone: String,
  val type: Int,
  val label: String?
)

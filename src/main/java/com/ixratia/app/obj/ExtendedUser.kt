/*
 * Serializable pairing of a User2 with an optional preferred payment method id, which defaults to
 * null.
 */
package com.ixratia.app.obj

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ExtendedUser(
  val user: User2,
  val preferredPaymentMethodId: String? = null
)

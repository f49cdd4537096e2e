/*
 * Serializable fare line pairing display text with a Fare read through FareDeserializer and a
 * discount flag.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable
import unnamed.Fare
import unnamed.FareDeserializer

@Serializable
data class FareDetail(val text: String, @Serializable(with = FareDeserializer::class) val fare: Fare, val is_discount: Boolean)

/*
 * Serializable record pairing a User2 with an optional title, message and promo code kind.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class RedeemCode(
    val user: User2,
    val title: String?,
    val message: String?,
    val promocode_type: PromocodeType,
)

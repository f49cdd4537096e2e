/*
 * Models a serializable payment method and classifies it by comparing its string fields with fixed
 * constants: type decides card or invoice, ownership_type decides corporate, and a corporate card
 * needs both. Ownership and the monthly price fields are var, so they can be set after decoding.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable
import unnamed.Price

@Serializable
data class PaymentMethod (
    val id: String,
    val name: String,
    val last4: String?,
    val type: String,
    val source: PaymentMethodSource? = null,
    val expiration_date: String? = null,
    val card_brand: String? = null,
    val card_level: String? = null,
    var ownership_type: String? = null,
    var monthly_limit: Price? = null,
    var monthly_total: Price? = null
) {
    fun isCard() = TYPE_CARD == type
    fun isInvoice() = TYPE_INVOICE == type
    /**
     * A null ownership_type never counts as corporate, since equality with the constant fails.
     */
    fun isCorporate(): Boolean = OWNERSHIP_TYPE_CORPORATE == ownership_type
    fun isCorporateCard() = isCard() && isCorporate()

    companion object {
        const val TYPE_CARD = "card"
        const val TYPE_APPLE_PAY = "apple_pay"
        const val TYPE_GOOGLE_PAY = "google_pay"
        const val TYPE_GUEST_JOURNEY = "guest_journey"
        const val TYPE_INVOICE = "invoice"
        const val OWNERSHIP_TYPE_PERSONAL = "personal"
        const val OWNERSHIP_TYPE_CORPORATE = "corporate"
    }
}

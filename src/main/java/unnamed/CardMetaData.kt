/*
 * Serializable card details; every property has a default, so input missing any key still decodes,
 * with type becoming "card" and the rest null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below, not the Kotlin class name, identifies this type when serialized.
 */
@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.response.CardMetaData")
data class CardMetaData (
    val type: String = "card",
    val bin: String? = null,
    val scheme: String? = null,
    val expiry_month: Int? = null,
    val expiry_year: Int? = null,
    val last4: String? = null,
    val card_type: String? = null,
    val card_category: String? = null,
    val issuer: String? = null,
    val issuer_country: String? = null,
    val product_id: String? = null,
    val product_type: String? = null,
)

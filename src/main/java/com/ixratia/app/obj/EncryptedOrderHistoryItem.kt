/*
 * Pairs an order's plain data with a list of encrypted sections, each holding a key, a validation
 * id and a string-to-string map.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class EncryptedOrderHistoryItem(
    val raw: OrderHistoryItem.OrderData,
    val encrypted: List<EncryptedSection>
) {

    @Serializable
    data class EncryptedSection(
        val key: String,
        val validation_id: String,
        val data: Map<String, String>,
    )
}

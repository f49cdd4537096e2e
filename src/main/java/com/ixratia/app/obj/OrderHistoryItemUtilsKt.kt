/*
 * Turns encrypted order-history entries into OrderHistoryItem and sorts them by service. decrypt
 * unwraps a per-entry key with RSA and checks it by decrypting a validation id that must equal
 * raw.id. Only then does it decrypt the data fields with AES. An entry that is neither delivery
 * nor concierge counts as a journey.
 */
package com.ixratia.app.obj

import android.util.Base64
import com.ixratia.app.obj.Service.Kind
import com.ixratia.app.obj.Service.ServiceType
import com.ixratia.cryptoutils.RSA
import java.security.PrivateKey
import unnamed.AesCipher
import unnamed.CipherDecoder
import unnamed.Logger

fun EncryptedOrderHistoryItem.decrypt(privateKey: PrivateKey): OrderHistoryItem {
    // Only the first encrypted block is used; any later ones are ignored.
    val e = encrypted.firstOrNull()
    // With no encrypted block, raw is returned without isEncrypted set to true.
    if (e == null) return OrderHistoryItem(raw)
    val result = try {
        val keyBytes = RSA.decrypt(privateKey, Base64.decode(e.key, Base64.DEFAULT))
        val validationId = AesCipher.decryptString(e.validation_id, keyBytes)
        check(validationId == raw.id) { "Validation id mismatch" }
        // Decrypts the encrypted fields of a copy with the recovered key
        val data = CipherDecoder.decode(raw.copy(), e.data) { value: String -> AesCipher.decryptString(value, keyBytes) }
        OrderHistoryItem(data, e.key, isEncrypted = true)
    } catch (e: Throwable) {
        Logger.log(e)
        OrderHistoryItem(raw, isEncrypted = true)
    }
    return result
}

fun OrderHistoryItem.isDelivery(): Boolean =
    data.service_type?.let { it == ServiceType.Delivery } ?: (data.kind == Kind.Delivery)

fun OrderHistoryItem.isConcierge(): Boolean =
    data.service_type?.let { it == ServiceType.Concierge } ?: false

fun OrderHistoryItem.isJourney(): Boolean =
    !isDelivery() && !isConcierge()

fun OrderHistoryItem.OrderData.isReceiptAvailable(): Boolean {
    return ride_receipt_html_url != null && ride_receipt_pdf_url != null
}

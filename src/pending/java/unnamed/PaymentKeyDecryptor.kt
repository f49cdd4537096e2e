/*
 * Decrypts the key's encrypted payload with privateKey and combines its comment, name and location
 * with the key's id and type.
 */
package unnamed

import java.security.PrivateKey

fun EncryptedPaymentKey.decrypt(privateKey: PrivateKey): BookingInfo {
    val encryptedPayload = decrypt(encrypted, privateKey)
    return BookingInfo(
        id = id,
        type = type,
        comment = encryptedPayload.comment,
        name = encryptedPayload.name,
        location = encryptedPayload.location
    )
}

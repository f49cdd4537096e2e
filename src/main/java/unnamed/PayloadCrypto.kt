package unnamed

import android.util.Base64
import com.ixratia.cryptoutils.RSA
import java.security.PrivateKey

internal fun EncryptedFavoriteLocationData.decrypt(privateKey: PrivateKey): FavoriteLocationData {
    // The AES key arrives RSA-wrapped and must be unwrapped with the private key before any field
    // is decrypted.
    val aesKey = Base64.decode(key, Base64.DEFAULT).let { RSA.decrypt(privateKey, it) }
    // A null name or comment stays null, while the location is always present.
    val comment = data.comment?.let { AesCipher.decryptString(it, aesKey) }
    val name = data.name?.let { AesCipher.decryptString(it, aesKey) }
    val location = data.location.let { AesCipher.decryptString(it, aesKey) }.run {
        Formats.converter.decodeFromString(Place.GeoPoint.serializer(), this)
    }
    return FavoriteLocationData(name = name, comment = comment, location = location)
}

/**
 * The key must be the raw AES key. Only the Data part is built here, without a wrapped key.
 */
internal fun FavoriteLocationData.encrypt(key: ByteArray): EncryptedFavoriteLocationData.Data {
    val comment = comment?.let { AesCipher.encryptString(it, key) }
    val name = name?.let { AesCipher.encryptString(it, key) }
    val location = location.let {
        Formats.converter.encodeToString(Place.GeoPoint.serializer(), it)
    }.let { AesCipher.encryptString(it, key) }
    return EncryptedFavoriteLocationData.Data(name = name, comment = comment, location = location)
}

// Written from its callers (FetchFavoriteLocations, AddFavoriteLocationCoroutine, editFavoriteLocation):
// the server's record with its name, comment and location taken from the first encrypted entry, when
// there is one (as EncryptedOrderHistoryItem.decrypt does for the order history).
internal fun EncryptedFavoriteLocation.decrypt(privateKey: PrivateKey): BookingInfo {
    val entry = encrypted.firstOrNull() ?: return raw
    val data = entry.decrypt(privateKey)
    return raw.copy(name = data.name, comment = data.comment, location = data.location)
}

// Written from its callers (AddFavoriteLocationCoroutine, editFavoriteLocation): encrypts the record
// with a new AES key and wraps that key for each of the user's public keys; the response is to be
// encrypted for returnKeyFingerprint. The key length (32 bytes) is inferred.
internal fun FavoriteLocationData.toEncryptedRequest(
    publicKeys: List<UserKey>,
    returnKeyFingerprint: String,
    type: FavoriteType,
): EncryptedFavoriteLocationRequest {
    val key = ByteArray(32).also { AesCipher.random.nextBytes(it) }
    val keys = publicKeys.map { userKey -> with(EncryptedDataKeyInfo) { key.encrypt(userKey) } }
    return EncryptedFavoriteLocationRequest(
        type = type,
        encrypted = EncryptedFavoriteLocationRequest.Encrypted(encrypt(key), returnKeyFingerprint, keys),
    )
}

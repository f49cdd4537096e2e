package unnamed

import com.ixratia.cryptoutils.RSA
import java.security.PrivateKey

internal fun EncryptedFavoriteLocationData.decrypt(privateKey: PrivateKey): FavoriteLocation {
    // The AES key arrives RSA-wrapped and must be unwrapped with the private key before any field
    // is decrypted.
    val aesKey = decode(key).let { RSA.decrypt(privateKey, it) }
    // A null name or comment stays null, while the location is always present.
    val comment = data.comment?.let { AesCipher.decryptString(it, aesKey) }
    val name = data.name?.let { AesCipher.decryptString(it, aesKey) }
    val location = data.location.let { AesCipher.decryptString(it, aesKey) }.run {
        converter.decodeFromString(LocationModel.GeoPoint.serializer(), this)
    }
    return FavoriteLocation(name = name, comment = comment, location = location)
}

/**
 * The key must be the raw AES key. Only the Data part is built here, without a wrapped key.
 */
internal fun FavoriteLocation.encrypt(key: ByteArray): EncryptedFavoriteLocationData.Data {
    val comment = comment?.let { AesCipher.encryptString(it, key) }
    val name = name?.let { AesCipher.encryptString(it, key) }
    val location = location.let {
        converter.encodeToString(LocationModel.GeoPoint.serializer(), it)
    }.let { AesCipher.encryptString(it, key) }
    return EncryptedFavoriteLocationData.Data(name = name, comment = comment, location = location)
}

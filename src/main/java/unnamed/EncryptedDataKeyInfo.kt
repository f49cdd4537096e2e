/*
 * Serializable pair of an RSA-encrypted key and the fingerprint of the user key used to encrypt
 * it.
 */
package unnamed

import com.ixratia.cryptoutils.RSA
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.EncryptedDataKeyInfo")
data class EncryptedDataKeyInfo(
        @SerialName("key") val key: String,
        @SerialName("fingerprint") val fingerprint: String
) {
    companion object {
        /**
         * Encrypts these bytes with the user's parsed PEM public key and records that key's
         * fingerprint alongside the result.
         */
        fun ByteArray.encrypt(userKey: UserKey): EncryptedDataKeyInfo {
            return EncryptedDataKeyInfo(
                    key = with(RSA) { this@encrypt.encrypt(userKey.pub_key.parsePemPublicKey()) },
                    fingerprint = userKey.fingerprint
            )
        }
    }
}

/*
 * Decrypts a Base64 string. It derives a key and IV from the password with PBKDF2-HMAC-SHA256 over
 * an embedded salt, then runs AES-CBC with PKCS5 padding and decodes the plaintext as UTF-8.
 */
package unnamed

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object PasswordDecryptor {
    fun decryptAes(iterations: Int, password: String, encryptedString: String): String {
        val decoded = Base64.getDecoder().decode(encryptedString)

        // The first 8 bytes are skipped and bytes 8 until 16 are the salt; decoded input shorter
        // than 16 bytes throws here.
        val salt = decoded.copyOfRange(8, 16)
        val passwordChars = password.toCharArray()
        // The key length is given in bits, so 384 yields the 48 bytes split below.
        val spec = PBEKeySpec(passwordChars, salt, iterations, 384)
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        val result = factory.generateSecret(spec)

        // The derived 48 bytes hold the AES key followed by the IV
        val key = result.encoded.copyOfRange(0, 32)
        val iv = result.encoded.copyOfRange(32, 48)
        val data = decoded.copyOfRange(16, decoded.size)

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(
                Cipher.DECRYPT_MODE,
                SecretKeySpec(key, "AES"),
                IvParameterSpec(iv)
            )
        }

        // A wrong password or iteration count typically fails the padding check and throws here.
        val bytes = cipher.doFinal(data)
        return String(bytes, Charsets.UTF_8)
    }
}

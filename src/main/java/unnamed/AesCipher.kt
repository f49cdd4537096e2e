/*
 * Encrypts UTF-8 text with AES/CBC/PKCS7Padding and returns it as Base64; decryptString reverses
 * this by Base64-decoding and then calling decryptBytes. Both directions use the shared iv field,
 * so a ciphertext decrypts only with the same key and that iv.
 */
package unnamed

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
  val random = SecureRandom()

  // All-zero IV.
  val iv = ByteArray(16)

  fun encryptString(text: String, key: ByteArray): String {
    val textBytes = text.toByteArray(Charsets.UTF_8)

    val keySpec = SecretKeySpec(key, "AES")

    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    // Cipher.init throws InvalidKeyException unless the key is 16, 24 or 32 bytes.
    cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
    val encryptedBytes = cipher.doFinal(textBytes)
    return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
  }

  fun decryptString(text: String, key: ByteArray): String = String(decryptBytes(Base64.decode(text, Base64.DEFAULT), key), Charsets.UTF_8)

  fun decryptBytes(textBytes: ByteArray, key: ByteArray): ByteArray {
    val keySpec = SecretKeySpec(key, "AES")

    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))
    val decrypted = cipher.doFinal(textBytes)
    return decrypted
  }
}

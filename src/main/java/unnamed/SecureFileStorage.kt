package unnamed

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * A class for storing encrypted data into files in a directory named after [directoryPath]
 *
 * 1. The whole data is encrypted with a key stored securely using Android KeyStore
 * 2. File names are encrypted too and stored in base64
 */
class SecureFileStorage(context: Context, directoryPath: String) {
    /**
     * Used both as the directory name and the key alias, so each directoryPath gets its own key.
     */
    private val aliasName = PATH_PREFIX + directoryPath
    internal val directory = File(context.filesDir, aliasName).also { it.mkdirs() }
    /**
     * The AndroidKeyStore must be loaded, here with a null parameter, before any alias lookup.
     */
    private val keyStore by lazyUnsafe { KeyStore.getInstance(KEY_STORE).apply { load(null) } }
    /**
     * The names already stored, read back from the directory: each file's name decrypted, its file beside it (the first
     * commit's SwitchSupplier2 case 0, inline); a name that does not decrypt is left out.
     */
    internal val fileNameCache = lazyUnsafe {
        HashMap<String, File>().also { names ->
            for (fileName in directory.list() ?: emptyArray()) {
                runCatching {
                    val name = decrypt(Base64.decode(URLDecoder.decode(fileName, Charsets.UTF_8.name()), Base64.DEFAULT))
                    names[String(name, Charsets.UTF_8)] = File(directory, fileName)
                }
            }
        }
    }
    /**
     * Holds ciphertext as read from disk, so every read decrypts again.
     */
    internal val byteCache = HashMap<String, ByteArray>()

    fun readBytes(name: String): ByteArray? {
        return synchronized(this) {
            val cached = byteCache[name]
            if (cached == null) {
                // Only names stored in the directory or resolved through fileFor are found; others
                // return null without touching disk.
                if (name !in fileNameCache.value) return null
                decrypt(fileFor(name).readBytes().also { byteCache[name] = it })
            } else {
                decrypt(cached)
            }
        }
    }

    fun decrypt(encryptedData: ByteArray): ByteArray {
        // The layout is [IV length][IV][ciphertext + tag]. E.g. a 12-byte IV and a 5-byte
        // plaintext give 1 + 12 + 5 + 16 = 34 bytes.
        val ivLength = encryptedData[0].toInt()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(128, encryptedData, 1, ivLength)
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(), spec)
        return cipher.doFinal(encryptedData, ivLength+1, encryptedData.size - ivLength - 1)
    }

    fun encrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed, so the provider generates a fresh one on every call.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
        val iv = cipher.iv
        val encrypted = cipher.doFinal(data)
        // The IV length is stored in the first byte, followed by the IV and the encrypted data
        val byteBuffer = ByteBuffer.allocate(1+iv.size + encrypted.size)
        byteBuffer.put(iv.size.toByte())
        byteBuffer.put(iv)
        byteBuffer.put(encrypted)
        return byteBuffer.array()
    }

    /**
     * The key is created under aliasName on first use and reused afterwards.
     */
    fun getOrCreateSecretKey(): SecretKey? {
        var secretKey = if (keyStore.containsAlias(aliasName)) {
            (keyStore.getEntry(aliasName, null) as KeyStore.SecretKeyEntry).secretKey
        } else null
        if (secretKey == null)  {
            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            val parameterSpec = KeyGenParameterSpec.Builder(
                aliasName, purpose)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
            keyGenerator.init(parameterSpec)
            secretKey = keyGenerator.generateKey()
        }
        return secretKey
    }

    fun fileFor(name: String): File {
        return fileNameCache.value.getOrPut(name) {
            // encrypt uses a fresh IV, so the same name yields a different file name in each new
            // cache. URL-encoding keeps '/' from Base64 out of the path.
            File(directory, URLEncoder.encode(Base64.encodeToString(encrypt(name.toByteArray()), Base64.NO_WRAP), Charsets.UTF_8.name()))
        }
    }

    companion object {
        private const val KEY_STORE = "AndroidKeyStore"
        private const val PATH_PREFIX = "ss_"
    }
}

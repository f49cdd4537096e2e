/*
 * Creates and loads RSA key pairs in the Android Keystore, and encrypts and decrypts through a raw
 * RSA cipher, building and checking OAEP-style SHA-256 padding in code. getPublicKey and
 * getPrivateKey share one lazily loaded keystore and create a pair the first time an alias is
 * asked for, so either call can come first. PEM text becomes a public key as X.509 data or, if
 * that fails, as a PKCS#1 modulus-and-exponent sequence.
 */
package com.ixratia.cryptoutils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.RSAKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import unnamed.Asn1Reader
import unnamed.Asn1Sequence
import unnamed.ByteArrayInteger
import unnamed.LineIterator
import unnamed.OaepHelper
import unnamed.SimpleRsaPublicKey

object RSA {
    private val keyStoreHolder = lazy(LazyThreadSafetyMode.NONE) { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }
    private val oaepParams = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)

    /**
     * The key is limited to ECB with no padding and does not require randomized encryption, which
     * matches the raw cipher used by encrypt and decrypt. Any failure is rethrown as
     * GenerationKeyError with its cause.
     */
    @Throws(GenerationKeyError::class)
    private fun generateKeyPair(alias: String): KeyPair {
        try {
            val kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")

            val spec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes("ECB")
                    .setRandomizedEncryptionRequired(false)
                    .setEncryptionPaddings("NoPadding")
                    .build()

            kpGenerator.initialize(spec)
            return kpGenerator.generateKeyPair()
        } catch (error: Exception) {
            throw GenerationKeyError(error.message, error)
        }
    }

    /**
     * The key must be an RSAPublicKey or the cast throws. Input longer than maxDataSize fails with
     * BadPaddingException before any randomness is drawn. The result is Base64 in DEFAULT mode,
     * which breaks long output into lines.
     */
    fun ByteArray.encrypt(key: PublicKey): String {
        val encryptCipher = Cipher.getInstance("RSA/ECB/NoPadding")
        val oaep = OaepHelper()
        // Modulus length in whole bytes, rounded up: a 2048-bit modulus gives (2048 + 7) shr 3 =
        // 256.
        val modulusLength = ((key as RSAPublicKey).modulus.bitLength() + 7) shr 3
        oaep.configure(modulusLength, oaepParams)
        if (this.size > oaep.maxDataSize) {
            throw BadPaddingException("Data must be shorter than ${oaep.maxDataSize + 1} bytes but received ${this.size} bytes.")
        }
        val lHash = oaep.lHash
        val len = lHash.size
        val dataLen = this.size
        val emLen = oaep.paddedSize
        val maskedSalt = ByteArray(len)
        oaep.random.nextBytes(maskedSalt)
        val db = ByteArray(emLen)
        System.arraycopy(maskedSalt, 0, db, 1, len)
        val dblen = emLen - len - 1
        // Layout: byte 0 stays zero, the seed sits at 1, the label hash at len + 1, then zeros,
        // one 0x01, and the data flush with the end. With paddedSize 256, len 32 and 10 data
        // bytes, padLen = 256 - 10 - 32 - 1 = 213, so 0x01 lands at 245, the data fills 246..255,
        // and bytes 65..244 stay zero.
        val padLen = emLen - dataLen - len - 1
        System.arraycopy(oaep.lHash, 0, db, len + 1, len)
        db[padLen + len] = 1
        System.arraycopy(this, 0, db, padLen + len + 1, dataLen)
        // The order matters: the seed first masks the block after it, then the masked block masks
        // the seed, and decrypt undoes this in reverse.
        oaep.mgf.applyMask(db, 1, len, db, dblen, len + 1)
        oaep.mgf.applyMask(db, len + 1, dblen, db, len, 1)
        encryptCipher.init(Cipher.ENCRYPT_MODE, key)

        // Byte 0 left at zero keeps the block, read as a number, below the modulus.
        val encryptedBytes = encryptCipher.doFinal(db)
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    /**
     * Every check ORs into one flag and throws the same BadPaddingException, so a bad first byte,
     * label hash or padding cannot be told apart.
     */
    fun decrypt(privateKey: PrivateKey, encrypted: ByteArray): ByteArray {
        val decryptCipher = Cipher.getInstance("RSA/ECB/NoPadding")
        decryptCipher.init(Cipher.DECRYPT_MODE, privateKey)
        val decryptedBytes = decryptCipher.doFinal(encrypted)

        val oaep = OaepHelper()

        val modulusLength = ((privateKey as RSAKey).modulus.bitLength() + 7) shr 3
        oaep.configure(modulusLength, oaepParams)
        val len = oaep.lHash.size
        val em: ByteArray = decryptedBytes
        val emLen = em.size
        /*
        * Unpad the decrypted data:
        * - The first byte must be 0x00
        * - After unmasking, the data block must start with the label hash
        * - The label hash is followed by 0x00 bytes and a 0x01 byte; everything after the 0x01 byte is the message
        */
        if (emLen != modulusLength || emLen < 2 * len + 2) {
            throw BadPaddingException("Decryption error")
        }
        // Starts nonzero when the first byte is not 0x00; later checks only set bits, so no
        // earlier failure is ever cleared.
        var bad = em[0].toInt() and 0xff
        val emStart = 1 + len
        val dbLen = emLen - emStart
        // em is the same array as decryptedBytes, so the seed is recovered and then used to unmask
        // the block, in place.
        oaep.mgf.applyMask(decryptedBytes, emStart, dbLen, em, len, 1)
        oaep.mgf.applyMask(em, 1, len, decryptedBytes, dbLen, emStart)
        for (i in 0 until len) {
            bad = bad or ((oaep.lHash[i].toInt() xor em[emStart + i].toInt()) and 0xff)
        }
        val padStart = emStart + len

        // Find the next 0x01
        var lookingForOne = 1
        var oneIndex = 0
        // Scans every byte without an early exit. For b = 1, isOne = (0 - 1) ushr 31 = 1; for b =
        // 0, isZero = (-1) ushr 31 = 1; other values give 0 for both. The first 0x01 records its
        // offset and stops the search, a non-zero, non-one byte before it sets bad, and bytes
        // after it are ignored.
        for (readOffset in padStart until emLen) {
            val b = em[readOffset].toInt() and 0xff
            val isOne = ((b xor 1) - 1) ushr 31
            val isZero = (b - 1) ushr 31
            oneIndex = oneIndex or (readOffset and -(lookingForOne and isOne))
            lookingForOne = lookingForOne and (isOne xor 1)
            bad = bad or (lookingForOne and (isZero xor 1))
        }
        // No 0x01 at all leaves lookingForOne at 1, which fails the block.
        bad = bad or lookingForOne

        if (bad != 0) {
            throw BadPaddingException("Decryption error")
        }
        // A 0x01 in the last byte yields an empty message.
        val mOff = oneIndex + 1
        val message = ByteArray(emLen - mOff)
        System.arraycopy(em, mOff, message, 0, message.size)
        return message
    }

    /**
     * Only InvalidKeySpecException leads to the line-by-line fallback, which accepts only an RSA
     * PUBLIC KEY block holding the modulus and then the exponent. A missing BEGIN or END line, or
     * a wrong block name, throws IllegalStateException or IllegalArgumentException instead.
     */
    fun String.parsePemPublicKey(): PublicKey {
        return try {
            parsePublicKey(this)
        } catch (e: InvalidKeySpecException) {
            val lines = LineIterator(this)
            var pemLine = lines.next()

            while (lines.hasNext() && !pemLine.startsWith("-----BEGIN")) {
                pemLine = lines.next()
            }
            // Sanity checks
            check(pemLine.startsWith("-----BEGIN") && pemLine.endsWith("-----")) { "Invalid BEGIN format: $pemLine" }
            check(lines.hasNext()) { "Unexpected end of input" }

            // Drops the 10 characters of "-----BEGIN" and the trailing 5 dashes, so "-----BEGIN
            // RSA PUBLIC KEY-----" trims to "RSA PUBLIC KEY".
            val blockName = pemLine.substring(10, pemLine.length - 5).trim()

            val bytes = StringBuilder()
            val additionalData = mutableMapOf<String, String>()
            val endMarker = "-----END $blockName-----"

            while (lines.hasNext()) {
                val line = lines.next()
                val idx = line.indexOf(':')

                when {
                    line.contains(endMarker) -> {
                        val keyData = java.util.Base64.getDecoder().decode(bytes.toString())
                        require(blockName == "RSA PUBLIC KEY")

                        val seq = Asn1Reader.readAsn1Object(ByteArrayInputStream(keyData)) as Asn1Sequence
                        val modulus = seq.elements[0] as ByteArrayInteger
                        val exponent = seq.elements[1] as ByteArrayInteger
                        return SimpleRsaPublicKey(modulus.toBigInteger(), exponent.toBigInteger())
                    }
                    // Lines with a colon are header fields and stay out of the Base64 body, which
                    // never contains a colon.
                    idx != -1 -> {
                        val key = line.substring(0, idx).trim()
                        val value = line.substring(idx + 1).trim()
                        additionalData[key] = value
                    }
                    else -> bytes.append(line.trim())
                }
            }
            throw IllegalStateException("Input missing a valid END")
        }
    }

    @Throws(InvalidKeySpecException::class)
    private fun parsePublicKey(publicKey: String): PublicKey {
        // A PKCS#1 body fails the X.509 decoding here with InvalidKeySpecException, which is what
        // sends parsePemPublicKey to its fallback.
        val pkcs = publicKey
                .replace("-----BEGIN RSA PUBLIC KEY-----", "")
                .replace(System.lineSeparator(), "")
                .replace("-----END RSA PUBLIC KEY-----", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
        val data = Base64.decode(pkcs, Base64.DEFAULT)
        val pkcsSpec = X509EncodedKeySpec(data)
        val keyFactory = KeyFactory.getInstance("RSA")

        return keyFactory.generatePublic(pkcsSpec)
    }

    @Synchronized
    @Throws(GenerationKeyError::class, LoadKeyError::class, KeyStoreException::class)
    fun getPublicKey(alias: String): PublicKey {
        if (keyStoreHolder.value.containsAlias(alias)) {
            try {
                return keyStoreHolder.value.getCertificate(alias).publicKey
            } catch (e: Exception) {
                throw LoadKeyError(e)
            }
        } else {
            val kp = generateKeyPair(alias)
            return kp.public
        }
    }

    @Synchronized
    @Throws(GenerationKeyError::class, LoadKeyError::class, KeyStoreException::class)
    fun getPrivateKey(alias: String): PrivateKey {
        if (keyStoreHolder.value.containsAlias(alias)) {
            try {
                val keyEntry = keyStoreHolder.value.getKey(alias, null)
                return keyEntry as PrivateKey
            } catch (e: Exception) {
                throw LoadKeyError(e)
            }
        } else {
            val kp = generateKeyPair(alias)
            return kp.private
        }
    }

    class GenerationKeyError(message: String?, cause: Throwable) : Exception(message, cause)
    class LoadKeyError(cause: Exception) : Exception(cause.message, cause)
}

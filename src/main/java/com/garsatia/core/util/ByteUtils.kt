/*
 * Holds byte and string helpers: SHA-256 digests as uppercase hex, prefixed hashed keys, random
 * bytes, and masking of pasted text. bytesToHexString is shared by hash and by random session
 * generation elsewhere.
 */
package com.garsatia.core.util

import androidx.annotation.Keep
import com.garsatia.core.util.StringUtils.Companion.ENCRYPTION_ALGORITHM_SHA1PRNG
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.regex.Pattern

@Keep
internal object ByteUtils {

    private fun hash(value: String): String =
        MessageDigest.getInstance("SHA-256").apply { update(value.toByteArray(Charsets.UTF_8)) }.digest()
            .bytesToHexString()

    fun prep(key: String, value: String): String {
        val hashedValue = hash(value)
        return "rvnand-$key-$hashedValue"
    }

    fun ByteArray.bytesToHexString(): String {
        val buf = StringBuffer()
        forEach {
            // Masking turns negative bytes into 0..255, so -1 becomes 255 and prints as "ff".
            var unsignedByte = 0xff and it.toInt()
            // Pads single-digit values, so 0x0A becomes "0a" and then "0A" after uppercasing.
            if (unsignedByte < 0x10) buf.append('0')
            buf.append(unsignedByte.toString(16))
        }
        return buf.toString().uppercase()
    }

    fun getSomeBytes(bytesLength: Int): ByteArray {
        val secureRandom: SecureRandom = SecureRandom.getInstance(ENCRYPTION_ALGORITHM_SHA1PRNG)
        return ByteArray(bytesLength).apply { secureRandom.nextBytes(this) }
    }

    fun obfuscateInput(value: String): Map<String, Any> {
        val cardRegex =
            Pattern.compile("""\b(?:\d[ -]*){12,16}\d\b""")// credit card regex using brute force attempt (might also pick up some items which are not credit card)
        val numbers = Pattern.compile("""\d""")
        val letters = Pattern.compile("""[a-zA-Z\u00C0-\u017F]""")

        // Digits go to 0 before letters go to X, so "Ab1" becomes "Ab0" and then "XX0".
        val transform = numbers.matcher(value).replaceAll("0")
        val obfuscatedValue = letters.matcher(transform).replaceAll("X")
        // Tests the unmasked input, and the whole value must be 13 to 17 digits with optional
        // spaces or hyphens, so "4111 1111 1111 1111" gives true.
        val panCleaned = cardRegex.matcher(value).matches()

        return mapOf(Pair("pastedValue", obfuscatedValue), Pair("panCleaned", panCleaned))
    }

}

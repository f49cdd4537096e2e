package unnamed

import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * Written from its callers: RSA.encrypt and RSA.decrypt (com.ixratia.cryptoutils), which lay out and
 * check the OAEP block themselves because the key store's keys use no padding. No file of the first
 * commit holds it. The label hash and the mask generation function (MGF1, RFC 8017 B.2.1) use the
 * JDK's digests named by the OAEPParameterSpec.
 */
class OaepHelper {
    /** The encoded block's length, the modulus length in bytes. */
    var paddedSize = 0
        private set

    /** The longest message that fits: paddedSize - 2 * hash length - 2. */
    var maxDataSize = 0
        private set

    /** The hash of the label (empty by default). */
    lateinit var lHash: ByteArray
        private set

    lateinit var mgf: Mgf1
        private set

    /** The source of the random seed. */
    val random = SecureRandom()

    fun configure(paddedSize: Int, spec: OAEPParameterSpec) {
        val label = (spec.pSource as PSource.PSpecified).value
        lHash = MessageDigest.getInstance(spec.digestAlgorithm).digest(label)
        mgf = Mgf1((spec.mgfParameters as MGF1ParameterSpec).digestAlgorithm)
        this.paddedSize = paddedSize
        maxDataSize = paddedSize - 2 - 2 * lHash.size
    }

    class Mgf1(digestAlgorithm: String) {
        private val digest = MessageDigest.getInstance(digestAlgorithm)

        /**
         * XORs maskLen bytes of MGF1(seed[seedOfs until seedOfs + seedLen]) into out from outOfs on.
         * The seed's bytes and the masked ones must not overlap.
         */
        fun applyMask(seed: ByteArray, seedOfs: Int, seedLen: Int, out: ByteArray, maskLen: Int, outOfs: Int) {
            val counter = ByteArray(4)
            var offset = outOfs
            var remaining = maskLen
            var count = 0
            while (remaining > 0) {
                counter[0] = (count ushr 24).toByte()
                counter[1] = (count ushr 16).toByte()
                counter[2] = (count ushr 8).toByte()
                counter[3] = count.toByte()
                digest.update(seed, seedOfs, seedLen)
                digest.update(counter)
                val block = digest.digest()
                val n = minOf(remaining, block.size)
                for (i in 0 until n) {
                    out[offset + i] = (out[offset + i].toInt() xor block[i].toInt()).toByte()
                }
                offset += n
                remaining -= n
                count++
            }
        }
    }
}

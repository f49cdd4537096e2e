package unnamed

import java.security.SecureRandom

internal object TagValueFactory {

    private val random = SecureRandom()

    /**
     * Returns a value of the length requested by [tal]. Known tags get fixed data copied in
     * (cut to that length), one tag gets random bytes, and the rest stay zero-filled.
     */
    fun generate(tal: TagAndLength): ByteArray {
        // The output length always equals tal.length; unknown tags come back all zero.
        val hex = ByteArray(tal.length)
        val data = when (tal.tag) {
            TagConstants.TERMINAL_TRANSACTION_QUALIFIERS ->
                ByteArray(4).also { it[0] = (it[0].toInt() or 0x20 or 0x08).toByte() }.copyOf(4)

            TagConstants.TRANSACTION_TYPE ->
                hexToBytes("00")

            TagConstants.TERMINAL_TYPE ->
                byteArrayOf(0x22)

            TagConstants.TERMINAL_CAPABILITIES ->
                byteArrayOf(0xE0.toByte(), 0xA0.toByte(), 0x00)

            TagConstants.ADDITIONAL_TERMINAL_CAPABILITIES ->
                byteArrayOf(0x8E.toByte(), 0x00, 0xB0.toByte(), 0x50, 0x05)

            TagConstants.DATA_STORAGE_ID ->
                hexToBytes("7345123215904501")

            TagConstants.UNPREDICTABLE_NUMBER -> {
                // Fills the output directly, so the random bytes span the whole requested length.
                random.nextBytes(hex)
                null
            }

            else -> null
        }

        // Copies at most hex.size bytes: longer data is cut, shorter data leaves trailing zeros.
        data?.let {
            System.arraycopy(
                it,
                0,
                hex,
                0,
                if (it.size > hex.size) hex.size else it.size
            )
        }

        return hex
    }
}

/*
 * XORs the bytes under a Buffer cursor in place with a repeating key.
 */
package unnamed

object XorDecoder {

    // XORs every byte the cursor walks over with the repeating key.
    fun xor(cursor: Buffer.UnsafeCursor, key: ByteArray) {
        var keyOffset = 0
        do {
            val bytes = cursor.data
            if (bytes != null) {
                for (i in cursor.start until cursor.end) {
                    // Reducing before each use keeps the key running across segments: a 4-byte key
                    // over a 6-byte segment leaves keyOffset at 2 for the next segment.
                    keyOffset %= key.size
                    bytes[i] = (bytes[i].toInt() xor key[keyOffset].toInt()).toByte()
                    keyOffset++
                }
            }
            if (cursor.offset == cursor.buffer!!.size) throw IllegalStateException("no more bytes")
        } while (cursor.seek(if (cursor.offset == -1L) 0L else cursor.offset + (cursor.end - cursor.start)) != -1)
    }
}

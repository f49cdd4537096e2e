/*
 * Gives direct access to the internal buffer; only size() bytes hold written data.
 */
package unnamed

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(size: Int): ByteArrayOutputStream(size) {
    fun getBuffer(): ByteArray = buf
}

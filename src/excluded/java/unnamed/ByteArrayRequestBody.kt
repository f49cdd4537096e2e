/*
 * Serves length bytes of an array, starting at offset, as a request body: contentLength reports
 * length, and writeTo passes offset, length and the array to the sink's X0.
 */
package unnamed

import java.io.IOException

class ByteArrayRequestBody(
    private val contentType: MediaType2?,
    private val bytes: ByteArray,
    private val length: Int,
    private val offset: Int,
) : RequestBody2() {

    override fun contentLength(): Long = length.toLong()

    override fun contentType(): MediaType2? = contentType

    @Throws(IOException::class)
    override fun writeTo(sink: vx) {
        sink.X0(offset, length, bytes)
    }
}

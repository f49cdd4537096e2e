/*
 * Request body that streams a file. Its length is read from the file on each call.
 */
package unnamed

import java.io.File
import java.io.IOException

class FileRequestBody(
    val contentType: MediaType2,
    val file: File,
) : RequestBody2() {
    override fun contentType(): MediaType2 = contentType

    override fun contentLength(): Long = file.length()

    @Throws(IOException::class)
    override fun writeTo(sink: ByteSink) {
        // The source is closed even when writing throws.
        file.source().use(sink::writeAll)
    }
}

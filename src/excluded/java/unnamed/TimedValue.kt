/*
 * Response body over the owner source; content type is parsed from text, and timestamp is returned
 * as the length.
 */
package unnamed

class TimedValue(
    private val text: String?,
    private val timestamp: Long,
    private val owner: BufferedByteSource
) : ResponseBody() {
    override fun source(): ByteSource = owner

    override fun contentType(): MediaType2? {
        val str: String? = text
        if (str == null) return null
        return MediaType2.parseOrNull(str)
    }

    override fun contentLength(): Long = timestamp
}

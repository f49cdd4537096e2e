package unnamed

import java.io.IOException

/** Encodes HTTP requests and decodes HTTP responses. */
interface In0 {
    /** Returns a sink where the request body can be streamed. */
    @Throws(IOException::class)
    fun L(request: V72, contentLength: Long): bt2

    /** Writes the request headers. */
    @Throws(IOException::class)
    fun Code(request: V72)

    /** Flush the request. */
    @Throws(IOException::class)
    fun flushRequest()

    /** Flush the request and signal no more bytes will be transmitted. */
    @Throws(IOException::class)
    fun finishRequest()

    /** Parses bytes of a response header. */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): A92.cON?

    @Throws(IOException::class)
    fun Z(response: A92): Long

    /** Returns a stream that reads the response body. */
    @Throws(IOException::class)
    fun C(response: A92): ow2

    /** Cancel this stream. */
    fun cancel()

    /**
     * The result is nullable, so callers must handle the case where no connection is present.
     */
    fun getConnection(): j42?
}

/*
 * Yields a request's header pairs. When a body is given, it first yields Content-Type and
 * Content-Length from the body if the request's own headers lack them, then yields every request
 * header.
 */
package unnamed

internal class RequestLogHeadersFunction(
    private val body: RequestBody2?,
    private val request: Request2,
) {
    suspend operator fun SequenceScope<Pair<String, String>>.invoke() {
        val headers = request.headers

        if (body != null) {
            if (headers.get("Content-Type") == null) {
                body.contentType()?.let { yield("Content-Type" to it.toString()) }
            }
            if (headers.get("Content-Length") == null) {
                val contentLength = body.contentLength()
                // A negative body length is not emitted.
                if (contentLength >= 0) {
                    yield("Content-Length" to contentLength.toString())
                }
            }
        }

        yieldAll(headers)
    }
}

package unnamed

import java.io.IOException

/**
 * A decorator for [Sink] that catches [IOException] in the write, flush and close methods and invokes
 * the provided callback [onError].
 */
internal class ErrorHandlingSink(
    delegate: Sink, private val onError: ErrorCallback3
) : ForwardingSink2(delegate) {
    private var hasErrors = false

    override fun write(source: Buffer2, byteCount: Long) {
        // After any failure, writes skip byteCount bytes from source so the caller's buffer drains
        // without the delegate being touched.
        if (hasErrors) {
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
        }
    }

    /**
     * Close and flush still reach the delegate after an error. Each failure calls onError instead
     * of throwing.
     */
    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onError(e)
        }
    }
}

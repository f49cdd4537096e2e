/*
 * Runs each read from and the close of an InputStreamSource between timeout.enter() and
 * timeout.exit(), so the timeout decides the outcome. When exit() returns true, an IOException
 * from the call becomes newTimeoutException(e), and a call that finished normally becomes
 * newTimeoutException(null).
 */
package unnamed

import java.io.IOException
import unnamed.Buffer
import unnamed.Source
import okio.Timeout

/**
 * [Source] that runs every read from and close of [source] under [timeout].
 */
class AsyncTimeoutSource(val timeout: SocketAsyncTimeout, val source: InputStreamSource) : Source {

    override fun read(sink: Buffer, byteCount: Long): Long {
        val source = source
        val timeout = timeout
        timeout.enter()
        val bytesRead: Long = try {
            try {
                source.read(sink, byteCount)
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        // A read that completed still throws when exit() reports that the timeout elapsed while
        // the read ran.
        if (timeout.exit()) throw timeout.newTimeoutException(null)
        return bytesRead
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun close() {
        val source = source
        val timeout = timeout
        timeout.enter()
        try {
            try {
                source.close()
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            }
        } catch (e: Throwable) {
            timeout.exit()
            throw e
        }
        if (timeout.exit()) throw timeout.newTimeoutException(null)
    }

    override fun toString() = "AsyncTimeout.source($source)"
}

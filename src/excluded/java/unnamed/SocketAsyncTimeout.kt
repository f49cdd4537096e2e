/*
 * Closes the socket when an async timeout fires, which unblocks pending reads or writes.
 * Exceptions from close are logged as warnings.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketAsyncTimeout(@JvmField val socket: Socket) : AsyncTimeoutBase() {
    override fun onTimeout() {
        try {
            socket.close()
        } catch (e: Exception) {
            SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // AssertionErrors are logged only when isIgnorableAssertionError accepts them; all
            // others propagate.
            if (!isIgnorableAssertionError(e)) {
                throw e
            }
            SocketLogging.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }

    /**
     * Always returns a new SocketTimeoutException with message "timeout", with cause attached only
     * when non-null.
     */
    fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }
}

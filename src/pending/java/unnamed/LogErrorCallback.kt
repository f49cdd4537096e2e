package unnamed

import java.io.IOException

/**
 * Forwards both callbacks to Logger4; only onLogError carries an exception.
 */
class LogErrorCallback : V2RayServicesListener {
    override fun onLogError(message: String, e: IOException) {
        Logger4.logError(e, message)
    }
    override fun onLog(message: String) {
        Logger4.log(message)
    }
}

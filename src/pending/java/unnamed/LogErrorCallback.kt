package unnamed

import java.io.IOException

/**
 * Forwards both callbacks to Logger; only onLogError carries an exception.
 */
class LogErrorCallback : V2RayServicesListener {
    override fun onLogError(message: String, e: IOException) {
        Logger.logError(e, message)
    }
    override fun onLog(message: String) {
        Logger.log(message)
    }
}

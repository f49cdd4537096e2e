/*
 * Builds an Android NetworkRequest from capability and transport arrays and wraps it in
 * NetworkRequestCompat. Capabilities the builder rejects with IllegalArgumentException are
 * skipped, so the request can end up with fewer capabilities than were asked for. Transport types
 * have no such handling.
 */
package unnamed

import android.net.NetworkRequest
import android.util.Log

internal object NetworkRequestFactory {
  @JvmStatic
  fun buildRequest(
    capabilities: IntArray,
    transportTypes: IntArray,
  ): NetworkRequestCompat {
    val networkRequestBuilder = NetworkRequest.Builder()

    for (capability in capabilities) {
      try {
        networkRequestBuilder.addCapability(capability)
      } catch (e: IllegalArgumentException) {
        val logger = WorkLogger.get()
        val tag = NetworkRequestCompat.TAG
        val message = "Ignoring adding capability '$capability'"
        // The logger must be a LogcatLogger or the cast throws; the warning is logged only when
        // its level is at or below Log.WARN.
        if ((logger as WorkLogger.LogcatLogger).loggingLevel <= Log.WARN) {
          Log.w(tag, message, e)
        }
      }
    }

    for (transportType in transportTypes) {
      networkRequestBuilder.addTransportType(transportType)
    }

    return NetworkRequestCompat(networkRequestBuilder.build())
  }
}

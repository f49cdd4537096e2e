/*
 * Runs the connection reader for a stream listener; an IOException is logged and passed to
 * onError(2, e), and any IOException from that call is dropped.
 */
package unnamed

import java.io.IOException

class Http2ListenerTask(
  name: String,
  val connection: Http2Connection,
  val listener2: Http2Stream
) : NamedItem3(name, true) {
  override fun run(): Long {
    try {
      connection.reader.readConnection(listener2)
    } catch (e: IOException) {
      BasePlatform.log(4, "Http2Connection.Listener failure for ${connection.peerName}", e)
      try {
        listener2.onError(2, e)
      } catch (ignored: IOException) {
      }
    }
    return -1L
  }
}

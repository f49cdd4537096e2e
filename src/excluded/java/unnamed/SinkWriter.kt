/*
 * WebSocket streams whose close reports the exchange body as complete.
 */
package unnamed

class SinkWriter(
	source: StreamSource,
	sink: StreamSink,
	val exchange: Exchange
) : WebSocketConnection.Streams(source, sink) {
	override fun close() {
		exchange.bodyComplete(-1L, true, true, null)
	}
}

/*
 * Base class for web socket callbacks covering open, text and binary messages, closing, closed and
 * failure; every method has an empty default body, so a subclass overrides only the events it
 * needs.
 */
package unnamed

abstract class SocketEventListener {

    open fun onOpen(webSocket: WebSocketChannel, response: Response) {
    }

    open fun onMessage(webSocket: WebSocketChannel, text: String) {
    }

    open fun onMessage(webSocket: WebSocketChannel, bytes: ByteString) {
    }

    open fun onClosing(webSocket: WebSocketChannel, code: Int, reason: String) {
    }

    open fun onClosed(webSocket: WebSocketChannel, code: Int, reason: String) {
    }

    open fun onFailure(webSocket: WebSocketChannel, t: Throwable, response: Response?) {
    }
}

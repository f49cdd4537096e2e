package unnamed

import com.sendbird.android.handler.ConnectionHandler

class ReconnectListener(private val callback: ConnectionInternalHandler) : ConnectionHandler {

    /**
     * Only reconnect stages are forwarded, each as one ChatConnection.Event. Connect and
     * disconnect are ignored.
     */
    override fun onConnected(userId: String) = Unit
    override fun onDisconnected(userId: String) = Unit

    override fun onReconnectFailed() {
        callback(ChatConnection.Event.ReconnectFailed)
    }

    override fun onReconnectStarted() {
        callback(ChatConnection.Event.ReconnectStarted)
    }

    override fun onReconnectSucceeded() {
        callback(ChatConnection.Event.ReconnectSucceeded)
    }
}

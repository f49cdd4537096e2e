package unnamed

import com.sendbird.android.handler.ConnectionHandler

class ReconnectListener(private val callback: ActionLambda) : ConnectionHandler {

    /**
     * Only reconnect stages are forwarded, each as one ChatEvent.Connection. Connect and
     * disconnect are ignored.
     */
    override fun onConnected(userId: String) = Unit
    override fun onDisconnected(userId: String) = Unit

    override fun onReconnectFailed() {
        callback(ChatEvent.Connection.ReconnectFailed)
    }

    override fun onReconnectStarted() {
        callback(ChatEvent.Connection.ReconnectStarted)
    }

    override fun onReconnectSucceeded() {
        callback(ChatEvent.Connection.ReconnectSucceeded)
    }
}

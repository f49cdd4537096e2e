/*
 * Disconnected state entered for internal causes, from which the machine can move on to
 * reconnecting. Entering it asks the manager to disconnect. Once it is dispatched, a non-null
 * ReconnectBypass moves straight to ReconnectingState with the bypass's flags. Explicit reconnect
 * and entering the foreground both reconnect with (false, true). A retried network-connect
 * reconnects with (true, true) only when network-aware reconnection is on. Connect goes to
 * ConnectingState, and disconnect goes to LogoutState before running the handler.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionStateManager
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.connection.state.data.ReconnectBypass

/**
 * The state that socket is disconnected by some internal reason, e.g., network is disconnected from the client-side.
 */
internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null
) : SocketConnectionState {
    override val stateName: String = "InternalDisconnectedState"

    override fun onCreate(manager: ConnectionStateManager) {
        super.onCreate(manager)
        manager.tryDisconnect()
    }

    override fun onStateDispatched(manager: ConnectionStateManager) {
        super.onStateDispatched(manager)
        // Done here rather than in onCreate, so this state is dispatched before it is left.
        // Without a bypass, the state stays until an event arrives.
        if (reconnectBypass != null) {
            manager.changeState(ReconnectingState(reconnectBypass.lazyCallNotAllowed, reconnectBypass.shouldCallReconnectEvent))
        }
    }

    override fun connect(handler: ConnectHandler?, context: ConnectionStateManager) {
        super.connect(handler, context)
        context.changeState(ConnectingState(handler, true))
    }

    override fun reconnect(context: ConnectionStateManager) {
        super.reconnect(context)
        context.changeState(ReconnectingState(false, true))
    }

    override fun disconnect(context: ConnectionStateManager, logoutReason: LogoutReason, handler: DisconnectHandler?) {
        Logger.v("[InternalDisconnectedState] disconnect(reason: $logoutReason, handler: $handler)")
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    override fun onEnterForeground(context: ConnectionStateManager) {
        super.onEnterForeground(context)
        context.changeState(ReconnectingState(false, true))
    }

    override fun onNetworkConnected(context: ConnectionStateManager, isRetry: Boolean) {
        super.onNetworkConnected(context, isRetry)
        // A network-connect event with isRetry false leaves the state unchanged.
        if (isRetry && context.isNetworkAwarenessReconnection) {
            context.changeState(ReconnectingState(true, true))
        }
    }

    override fun toString(): String =
        "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
}

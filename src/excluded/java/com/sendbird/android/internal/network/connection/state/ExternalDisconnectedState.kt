/*
 * Client-requested disconnected state of the socket state machine. Entering it asks the manager to
 * disconnect. A connect call moves on to ConnectingState. A disconnect call moves to LogoutState
 * and then runs the caller's handler. Reconnect adds nothing to the default behaviour.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionStateManager
import com.sendbird.android.internal.network.connection.LogoutReason

/**
 * The state that we want to disconnect from the server(client-side).
 */
internal object ExternalDisconnectedState : SocketConnectionState {
    override val stateName: String = "ExternalDisconnectedState"

    override fun onCreate(manager: ConnectionStateManager) {
        super.onCreate(manager)
        manager.tryDisconnect()
    }

    override fun reconnect(context: ConnectionStateManager) {
        super.reconnect(context)
    }

    override fun connect(handler: ConnectHandler?, context: ConnectionStateManager) {
        super.connect(handler, context)
        context.changeState(ConnectingState(handler, true))
    }

    override fun disconnect(context: ConnectionStateManager, logoutReason: LogoutReason, handler: DisconnectHandler?) {
        Logger.v("[ExternalDisconnectedState] disconnect(reason: $logoutReason, handler: $handler)")
        context.changeState(LogoutState(logoutReason))
        // The handler runs through runHandler after the state change, and only if one was given.
        context.runHandler { handler?.onDisconnected() }
    }
}

/*
 * Tracks the signed-in user's session as connection commands arrive through onEvent. An
 * AuthenticatingCommand replaces the session with a new one, seeded from the key saved for that
 * user, and creates a SessionRefresherImpl built from the auth token. A later AuthenticatedCommand
 * stores the server's key on that session, so it has an effect only after authenticating. Logout
 * tears both down and clears the saved keys. A SessionExpiredCommand submits a refresh, whose
 * outcome comes back through onRefreshSessionTaskFinished and is passed to internalSessionHandler.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand
import com.sendbird.android.internal.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.utils.runOnThreadOption
import java.util.concurrent.Future

internal class SessionManagerImpl(
    private val context: SendbirdContext,
) : SessionManager, EventListener, SessionRefresherHandler {
    /**
     * Created on first use, since it needs the application context from the SendbirdContext.
     */
    private val sessionKeyPrefs by lazy {
        SessionKeyPrefs(context.applicationContext)
    }

    private var session: Session? = null
    private var sessionRefresher: SessionRefresherImpl? = null
    var internalSessionHandler: SendbirdChatMain? = null

    /**
     * This reports a key in storage, whereas getHasSessionKey reports the in-memory key and treats
     * an empty string as absent.
     */
    override fun getHasSavedSessionKey(): Boolean = sessionKeyPrefs.savedKey() != null

    override fun getHasSessionKey(): Boolean = !getSessionKey().isNullOrEmpty()

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")

        when {
            command is AuthenticatedCommand -> {
                Logger.dev("AuthenticationCommand ${command.javaClass}")
                Logger.d("_____ connected session=${session != null}")
                val sessionKey = command.sessionKey ?: return
                val services = command.services
                val sessionKeyInfo = SessionKeyInfo(sessionKey, services)
                // With no session this does nothing. The session may also refuse a key whose
                // services are outranked by the current ones.
                session?.setSessionKey(sessionKeyInfo)
            }

            // The session and the refresher are swapped together under this object's monitor.
            // clearSession is @Synchronized on the same monitor and re-enters it here.
            command is AuthenticatingCommand -> synchronized(this) {
                Logger.d("createNewSession: ${command.userId}")
                // Any previous refresher is interrupted before the new one replaces it.
                clearSession(interruptRefresher = true)

                session = Session(
                    userId = command.userId,
                    sessionKeyInfo = sessionKeyPrefs.decryptedSessionKey(command.userId)?.let {
                        SessionKeyInfo(it.sessionKey, it.services)
                    },
                    sessionKeyPrefs = sessionKeyPrefs,
                )
                sessionRefresher = SessionRefresherImpl(context, command.authToken, this)
            }

            command is LogoutCommand -> {
                Logger.d(">> SessionManagerImpl::logoutSession(${command.reason})")
                // For a revoked token, the refresher is destroyed without interruption; every
                // other logout reason interrupts it.
                clearSession(interruptRefresher = command.reason != LogoutReason.SESSION_TOKEN_REVOKED)
                sessionKeyPrefs.clearAll()
            }

            // These connection states leave the session and refresher untouched.
            command is ReconnectingCommand || command == ExternalDisconnectedCommand || command is InternalDisconnectedCommand -> Unit
            command is SessionExpiredCommand -> refreshSession(command.reason)
            else -> Unit
        }

        completionHandler.invoke()
    }

    /**
     * Returns false when no session exists or when the session refuses the key on priority.
     */
    fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean {
        return this.session?.setSessionKey(sessionKeyInfo) ?: false
    }

    override fun getSessionKey(): String? {
        return session?.getSessionKey()
    }

    fun onRefreshSessionTaskFinished(result: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $result")
        when (result) {
            is SessionRefreshed -> {
                // A successful refresh that is not the first one is only logged.
                if (result.firstRefresh) {
                    internalSessionHandler?.onSessionRefreshed()
                    runOnThreadOption({ _: SessionHandler -> }, null)
                }
            }

            is SessionRefreshError -> {
                internalSessionHandler?.onSessionError(result.error)
                runOnThreadOption({ _: SessionHandler -> }, null)
            }

            is SessionRevoked -> {
                // With no internalSessionHandler set, a revoked session is only logged and no
                // disconnect is requested.
                internalSessionHandler?.let {
                    Logger.d("SendbirdChatMain.onSessionClosed")
                    it.disconnect(LogoutReason.SESSION_TOKEN_REVOKED, SessionClosedCallback(this))
                }
            }
        }
    }

    /**
     * Passes the current time as the submission time. Returns null when no refresher exists,
     * either before any AuthenticatingCommand or after clearSession.
     */
    override fun refreshSession(reason: Int): Future<SessionRefreshResult>? {
        Logger.dev("refreshSession: $reason, session null: ${this.session == null}.")
        return sessionRefresher?.submitRefreshTask(reason, System.currentTimeMillis())
    }

    override fun getUseWebSocket(): Boolean {
        // Returns false with no session, and true only when the session's services include
        // Service.Chat.
        return session?.getServices()?.contains(Service.Chat) == true
    }

    fun getServiceList(): List<Service> {
        return session?.getServices() ?: emptyList()
    }

    @Synchronized
    private fun clearSession(interruptRefresher: Boolean) {
        Logger.d("clearSession(interruptRefresher=$interruptRefresher)")
        // The session is dropped before the refresher is destroyed, and both end as null until the
        // next AuthenticatingCommand.
        session = null
        sessionRefresher?.destroy(interruptRefresher)
        sessionRefresher = null
    }
}

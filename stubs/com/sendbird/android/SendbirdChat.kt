// Stand-in for the chat SDK (com.sendbird.android), which no registry serves: the entry point that the app's chat
// code calls. There is no chat server here: users, channels, messages and push tokens are kept in memory and handed
// back, and each result handler is called before the call returns. Only the members the first commit calls.
package com.sendbird.android

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushRequestCompleteHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.UserUpdateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.push.PushTokenType
import com.sendbird.android.user.User

/** How much the SDK writes to the log. */
enum class LogLevel { WARN }

object SendbirdChat {

    internal var initParams: InitParams? = null

    /** The user of the last connect; null before any. */
    @JvmStatic
    var currentUser: User? = null
        private set

    private val users = mutableMapOf<String, User>()
    internal val channels = mutableMapOf<String, GroupChannel>()
    private val channelHandlers = linkedMapOf<String, BaseChannelHandler>()
    /** The user connected when each channel handler was added: the member whose app it reports to. */
    private val handlerOwners = mutableMapOf<String, String?>()
    private val connectionHandlers = linkedMapOf<String, ConnectionHandler>()
    private val pushTokens = mutableMapOf<String, MutableMap<String, PushTokenType>>()
    private var lastMessageId = 0L

    @JvmStatic
    fun init(params: InitParams, handler: InitResultHandler) {
        initParams = params
        handler.onInitSucceed()
    }

    /** Connects as [userId] (made on first use) and marks that user online. */
    @JvmStatic
    fun connect(userId: String, handler: ConnectHandler?) {
        if (initParams == null) {
            handler?.onConnected(null, SendbirdException("SendbirdChat instance hasn't been initialized.", 800100))
            return
        }
        val user = synchronized(this) { users.getOrPut(userId) { User(userId) } }
        user.connectionStatus = User.ConnectionStatus.ONLINE
        currentUser = user
        connectionHandlers.values.toList().forEach { it.onConnected(userId) }
        handler?.onConnected(user, null)
    }

    /** Connects the current user again; false when no user has connected yet. */
    @JvmStatic
    fun reconnect(): Boolean {
        if (currentUser == null) return false
        val handlers = connectionHandlers.values.toList()
        handlers.forEach { it.onReconnectStarted() }
        handlers.forEach { it.onReconnectSucceeded() }
        return true
    }

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: BaseChannelHandler) {
        synchronized(this) {
            channelHandlers[identifier] = handler
            handlerOwners[identifier] = currentUser?.userId
        }
    }

    @JvmStatic
    fun removeAllChannelHandlers() {
        synchronized(this) {
            channelHandlers.clear()
            handlerOwners.clear()
        }
    }

    @JvmStatic
    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        synchronized(this) { connectionHandlers[identifier] = handler }
    }

    @JvmStatic
    fun removeAllConnectionHandlers() {
        synchronized(this) { connectionHandlers.clear() }
    }

    @JvmStatic
    fun registerPushToken(type: PushTokenType, token: String, handler: PushRequestCompleteHandler?) {
        val user = currentUser
        if (user == null) {
            handler?.onComplete(PushTokenRegistrationStatus.ERROR, connectionRequired())
            return
        }
        synchronized(this) { pushTokens.getOrPut(user.userId) { mutableMapOf() }[token] = type }
        handler?.onComplete(PushTokenRegistrationStatus.SUCCESS, null)
    }

    /** Drops every push token of the current user. */
    @JvmStatic
    fun unregisterPushTokenAll(handler: CompletionHandler?) {
        val user = currentUser ?: return run { handler?.onResult(connectionRequired()) }
        synchronized(this) { pushTokens.remove(user.userId) }
        handler?.onResult(null)
    }

    @JvmStatic
    fun updateCurrentUserInfo(params: UserUpdateParams, handler: CompletionHandler?) {
        val user = currentUser ?: return run { handler?.onResult(connectionRequired()) }
        params.nickname?.let { user.nickname = it }
        handler?.onResult(null)
    }

    internal fun connectionRequired() = SendbirdException("Connection must be made first.", 800101)

    internal fun nextMessageId(): Long = synchronized(this) { ++lastMessageId }

    internal fun channelHandlers(): List<BaseChannelHandler> = synchronized(this) { channelHandlers.values.toList() }

    /** A message sent in [channel] reaches the channel handlers of the other members (added while another user was connected). */
    internal fun deliver(channel: BaseChannel, message: BaseMessage) {
        val others = synchronized(this) {
            channelHandlers.filterKeys { handlerOwners[it] != null && handlerOwners[it] != message.sender?.userId }.values.toList()
        }
        others.forEach { it.onMessageReceived(channel, message) }
    }
}

/*
 * Implements the chat interface on the Sendbird SDK by wrapping each callback-based SDK call in
 * suspendCoroutine and running it in the given scope through launchCatching, or through a flow's
 * collectCatching, together with the caller's handler. Channel URLs and the Sendbird user id are
 * built from sessionToken plus the environment suffix, so updateUser, which sets sessionToken,
 * must run before anything that builds a URL, or requireNotNull throws. Channels and messages
 * leave as ChannelWrapper, ChatMessage and ChatMessageCopy, and when callers hand them back they
 * are cast to SDK types. Per-user polling jobs stay in jobsByChannel until release cancels them
 * and removes the channel handlers.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.sendbird.android.LogLevel
import com.sendbird.android.SendbirdChat
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.PreviousMessageListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.UserUpdateParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.push.PushTokenType
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.seconds
import kotlin.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import unnamed.ChatInteractor.Channel
import unnamed.ChatInteractor.ChatRequest
import unnamed.ChatInteractor.Message
import unnamed.ChatInteractor.MessageBase
import unnamed.ChatInteractor.MessageCopy

class SendBirdInteractor(
        private val scope: CoroutineScope,
        private val context: Context,
        private val sendBirdAppId: String,
        internal val timeZone: TimeZone,
        private val getEnvironmentSuffix: () -> String
) : ChatInteractor {

    /**
     * Set to the user id by updateUser; buildChannelUrl and sendbirdUserId throw
     * IllegalArgumentException while it is null.
     */
    var sessionToken: String? = null
    /**
     * Holds the last token passed to registerPush; it is stored before the SDK call, so it stays
     * set even when registration fails.
     */
    var pushToken: String? = null
    /**
     * Passed through JobSlot by both launchPushJob and registerPush; starts as EmptyJob.
     */
    internal var pushJob: Job = EmptyJob
    /**
     * Passed through JobSlot to collectCatching by getPreviousMessages; starts as EmptyJob.
     */
    private var getPreviousMessagesJob: Job = EmptyJob

    /**
     * Polling jobs keyed by user id, not by channel; linkedMapOf keeps insertion order.
     */
    private val jobsByChannel = linkedMapOf<String, Job>()

    override fun getChannelUrl(request: ChatRequest): String {
        return buildChannelUrl(request)
    }

    override fun init() {
        val appContext = context.createSdkAttributionContext(Sdk.SENDBIRD)
        // The only failure path is InitHandler, which ignores errors, so callers never learn that
        // init failed.
        SendbirdChat.init(
                InitParams(sendBirdAppId, appContext, false, LogLevel.WARN, false, null, LocalCacheConfig(), false),
                InitHandler()
        )
    }

    override fun getChannel(request: ChatRequest, handler: GetChannelOutputHandler) {
        scope.launchCatching(handler) {
            // requireNotNull throws if the SDK returns neither a channel nor an error; either
            // exception escapes the block inside launchCatching.
            val channel = suspendCoroutine<GroupChannel> { continuation ->
                GroupChannel.getChannel(buildChannelUrl(request)) { groupChannel, e ->
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(requireNotNull(groupChannel))
                    }
                }
            }
            ChannelWrapper(channel)
        }
    }

    override fun subscribeChannel(chatRequest: ChatRequest?, handler: MessageHandler) {
        // A null request gives a null url; the id built below turns it into the text "null".
        val channelUrl = chatRequest?.let { buildChannelUrl(it) }
        // Channel handlers are registered under "channel-<url>"; a null url gives "channel-null"
        val id = "channel-$channelUrl"
        // Stays registered until release removes all channel handlers.
        SendbirdChat.addChannelHandler(id, ChatChannelHandler(channelUrl, this, handler))
    }

    override fun connect(handler: ConnectionHandler) {
        scope.launchCatching(handler) {
            // Only reconnects; the first connect happens in updateUser.
            SendbirdChat.reconnect()
        }
    }

    override fun currentTime(): LocalDateTime {
        return Clock.System.now().toLocalDateTime(timeZone)
    }

    override fun pollUserStatus(userId: String, channel: Channel, callback: PollChatStatusCallback) {
        // Cancels any earlier poll for the same user, so each user id has at most one loop.
        jobsByChannel[userId]?.cancel()
        val job = scope.launch {
            // Runs until cancelled; delay is the suspension point where cancellation takes effect.
            while (true) {
                val groupChannel = toGroupChannel(channel)
                // The refresh error argument is ignored and the coroutine resumes either way, so
                // members may be stale after a failed refresh.
                suspendCoroutine<Unit> { continuation ->
                    groupChannel.refresh { continuation.resume(Unit) }
                }
                // Reports null when the user is not among the members.
                callback(groupChannel.members.firstOrNull { it.userId == userId }?.connectionStatus)
                delay(TIMEOUT)
            }
        }
        // Overwrites the entry of the job cancelled above.
        jobsByChannel[userId] = job
    }

    override fun setTyping(typing: Boolean, channel: Channel) {
        val channel = toGroupChannel(channel)
        if (typing) {
            channel.startTyping()
        } else {
            channel.endTyping()
        }
    }

    override fun addConnectionHandler(userId: String?, handler: ConnectionInternalHandler) {
        // For example, userId "42" gives the id "connection_42" and a null userId gives
        // "connection".
        val suffix = userId?.let { "_$it" }
        val id = "connection" + (suffix ?: "")
        SendbirdChat.addConnectionHandler(id, ReconnectListener(handler))
    }

    override fun launchPushJob(handler: PushCallback) {
        // Unregisters every push token and shares the pushJob slot with registerPush.
        scope.launchCatching(handler, JobSlot(this::pushJob)) {
            suspendCoroutine<Unit> { continuation ->
                SendbirdChat.unregisterPushTokenAll { e ->
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(Unit)
                    }
                }
            }
        }
    }

    override fun getUserChannels(
            request: List<ChatRequest>?,
            callback: (Result<List<Channel>>) -> Unit
    ) {
        scope.launchCatching(callback) {
            // A null request list lists channels without a URL filter; a null SDK result becomes
            // an empty list.
            fetchGroupChannels(request)?.map { ChannelWrapper(it) } ?: emptyList()
        }
    }

    override fun sendMessage(text: String, channel: Channel, handler: SendMessageOutputHandler) {
        scope.launchCatching(handler) {
            val message = suspendCoroutine<BaseMessage> { continuation ->
                toGroupChannel(channel).sendUserMessage(UserMessageCreateParams(text)) { userMessage, e ->
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        // requireNotNull throws if the SDK reports neither a message nor an error.
                        continuation.resume(requireNotNull(userMessage))
                    }
                }
            }
            ChatMessage(message, timeZone)
        }
    }

    override fun removeConnectionHandlers() {
        SendbirdChat.removeAllConnectionHandlers()
    }

    override fun getPreviousMessages(channel: Channel, handler: PreviousMessagesCallback) {
        val params = PreviousMessageListQueryParams()
        // Reactions are included so that ChatMessageCopy can compute isSeen from the "seen"
        // reaction.
        params.messagePayloadFilter = MessagePayloadFilter(includeReactions = true)
        // A new query is built on every call.
        val query = toGroupChannel(channel).createPreviousMessageListQuery(params)
        flow {
            // The flow emits exactly one list per call.
            emit(suspendCoroutine<List<BaseMessage>> { continuation ->
                query.load { messages, e ->
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        // A null list becomes an empty list.
                        continuation.resume(messages.orEmpty())
                    }
                }
            })
        }.map { messages -> messages.map { ChatMessageCopy(it, timeZone) } }
                .collectCatching(scope, handler, JobSlot(this::getPreviousMessagesJob))
    }

    /**
     * Connection handlers are not touched here; removeConnectionHandlers removes them separately.
     */
    override fun release() {
        jobsByChannel.values.forEach { job ->
            job.cancel()
        }
        // Clearing the map after cancelling means later polls start with no stale entries.
        jobsByChannel.clear()
        SendbirdChat.removeAllChannelHandlers()
    }

    override fun sendPicture(channel: Channel, fileUri: Uri, handler: SendPictureOutputHandler) {
        flow {
            // A Uri without a path throws inside the flow, so the error reaches collectCatching
            // together with send errors.
            val file = File(requireNotNull(fileUri.path))
            val message = suspendCoroutine<BaseMessage> { continuation ->
                toGroupChannel(channel).sendFileMessage(FileMessageCreateParams(file)) { fileMessage, e ->
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(requireNotNull(fileMessage))
                    }
                }
            }
            emit(ChatMessage(message, timeZone))
        }.flowOn(Dispatchers.IO)
                .collectCatching(scope, handler)
    }

    override fun leaveChannel(channel: Channel, callback: (Result<Unit>) -> Unit) {
        scope.launchCatching(callback) {
            suspendCoroutine<Unit> { continuation ->
                toGroupChannel(channel).leave(false, LeaveChannelHandler(continuation))
            }
        }
    }

    override fun setMessageSeen(message: Message, channel: Channel, handler: MessageSeenHandler) {
        // The cast runs before the seen check, so a message that is not a MessageWrapper throws
        // ClassCastException even if it is already seen.
        val baseMessage = (message as MessageWrapper).getMessage()
        // Already-seen messages return early, and the handler is not called at all.
        if (message.isSeen) return
        scope.launchCatching(handler) {
            suspendCoroutine<Unit> { continuation ->
                toGroupChannel(channel).addReaction(baseMessage, "seen") { _, e ->
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(Unit)
                    }
                }
            }
        }
    }

    override fun registerPush(token: String, handler: PushHandler) {
        scope.launchCatching(handler, JobSlot(this::pushJob)) {
            // Stored before registration, so a failed registration still leaves the new token
            // here.
            pushToken = token
            suspendCoroutine<Unit> { continuation ->
                SendbirdChat.registerPushToken(PushTokenType.FCM, token) { _, e ->
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(Unit)
                    }
                }
            }
        }
    }

    override fun updateUser(userId: String, nickname: String?, callback: UpdateAction) {
        scope.launchCatching(callback) {
            // Must be set first, because sendbirdUserId below derives the connect id from it.
            sessionToken = userId
            // A connect failure resumes with the exception, so the nickname update is skipped.
            suspendCoroutine<Unit> { continuation ->
                SendbirdChat.connect(sendbirdUserId()) { _, e ->
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(Unit)
                    }
                }
            }
            // A null nickname leaves the current user's nickname unchanged.
            if (nickname != null) {
                suspendCoroutine<Unit> { continuation ->
                    SendbirdChat.updateCurrentUserInfo(UserUpdateParams().apply { this.nickname = nickname }) { e ->
                        if (e != null) {
                            continuation.resumeWithException(e)
                        } else {
                            continuation.resume(Unit)
                        }
                    }
                }
            }
        }
    }

    private fun toGroupChannel(channel: Channel): GroupChannel {
        // Throws ClassCastException for a Channel that is not a ChannelWrapper or for a channel
        // that is not a group channel.
        return (channel as ChannelWrapper).channel as GroupChannel
    }

    private suspend fun fetchGroupChannels(requests: List<ChatRequest>?): List<GroupChannel>? {
        return suspendCoroutine { continuation ->
            val params = GroupChannelListQueryParams()
            // Includes channels that have no messages yet.
            params.includeEmpty = true
            if (requests != null) {
                params.channelUrlsFilter = requests.map { request -> buildChannelUrl(request) }
                // The limit equals the number of requested URLs, so one page of next() can hold
                // all of them.
                params.limit = requests.size
            }
            GroupChannel.createMyGroupChannelListQuery(params).next { chatList: List<GroupChannel>?, e ->
                if (e != null) {
                    continuation.resumeWithException(e)
                } else {
                    continuation.resume(chatList)
                }
            }
        }
    }

    fun buildChannelUrl(chatRequest: ChatRequest): String {
        val rideId = chatRequest.rideId
        val id = requireNotNull(sessionToken)
        val environment = getEnvironmentSuffix()
        // For example, rideId "r1", sessionToken "u7", driverId "d3" and suffix "prod" give
        // "r1_u7_d3_prod"; the suffix is read again on every call.
        return "${rideId}_${id}_${chatRequest.driverId}_$environment"
    }

    fun withEnvironmentSuffix(value: String): String {
        // For example, "abc" with suffix "prod" gives "abc_prod".
        return value + "_" + getEnvironmentSuffix()
    }

    fun sendbirdUserId(): String {
        // For example, sessionToken "u7" gives the user id "u7_prod".
        return withEnvironmentSuffix(requireNotNull(sessionToken))
    }

    companion object {
        const val BASE_FLAG = 0
        /**
         * Interval between polling rounds in pollUserStatus.
         */
        val TIMEOUT = 20.seconds
    }

    class ChannelWrapper(val channel: BaseChannel) : Channel {

        /**
         * Copied from the channel when the wrapper is built.
         */
        override val id: String = channel.url
    }

    /**
     * Message returned by sendMessage and sendPicture; id, isSeen and chatContent are snapshots
     * taken at construction, while sentAt is computed on first access.
     */
    class ChatMessage(
            private val message: BaseMessage,
            private val timeZone: TimeZone
    ) : MessageWrapper(), Message {

        init {
            message.sender
        }

        override val id: Long = message.messageId

        /**
         * Later reactions are not reflected, because this value is computed only once.
         */
        override val isSeen: Boolean = message.reactions
                .any { reaction -> reaction.key == "seen" }

        /**
         * File messages carry their url and type, and every other message carries its text.
         */
        override val chatContent: ChatMessageContent =
                when (message) {
                    is FileMessage -> ChatMessageContent.File(message.url, message.type)
                    else -> ChatMessageContent.Text(message.message)
                }

        override val sentAt: LocalDateTime by lazy {
            // createdAt is in epoch milliseconds and is converted in the interactor's time zone.
            Instant.fromEpochMilliseconds(message.createdAt).toLocalDateTime(timeZone)
        }

        override fun getMessage(): BaseMessage = message
    }

    /**
     * History message built by getPreviousMessages, with the same field mapping as ChatMessage but
     * implementing MessageCopy.
     */
    class ChatMessageCopy(
            private val message: BaseMessage,
            private val timeZone: TimeZone
    ) : MessageWrapper(), MessageCopy {

        override val sentAt: LocalDateTime by lazy {
            Instant.fromEpochMilliseconds(message.createdAt).toLocalDateTime(timeZone)
        }

        override val id: Long = message.messageId

        override val isSeen: Boolean = message.reactions
                .any { reaction -> reaction.key == "seen" }

        override val chatContent: ChatMessageContent =
                when (message) {
                    is FileMessage -> ChatMessageContent.File(message.url, message.type)
                    else -> ChatMessageContent.Text(message.message)
                }

        override fun getMessage(): BaseMessage = message
    }

    /**
     * Gives setMessageSeen access to the underlying SDK message of either wrapper.
     */
    abstract class MessageWrapper : MessageBase {
        abstract fun getMessage(): BaseMessage
    }
}

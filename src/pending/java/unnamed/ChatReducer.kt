package unnamed

import android.net.Uri
import com.ixratia.wheely.R
import kotlinx.coroutines.flow.launchIn

class ChatReducer(
        val interactor: SendBirdInteractor,
        val stateHolder: TimeoutController,
        val soundPlayer: SoundPlayer
) : ReduxComponent<Action, State>() {
    /**
     * Shared id source for pending text and file messages. It is incremented before use, so the
     * first id is 1.
     */
    var requestCounter = 0L

    init {
        stateHolder.callback = TimeoutCallback(4, this)
    }

    /**
     * Keys may contain underscores and are matched to order ids with underscores removed.
     */
    val notificationTags = LinkedHashMap<String, List<NotificationTag>>()

    override fun onStoreAttached() {
        interactor.release()
    }

    override fun isRelevant(action: Action, state: State): Boolean {
        action as ReducerAction
        state as AppState
        when (action) {
            is UpdateOrders -> {
                val connectionState = requireNotNull(state.chatState()?.connectionState)
                val chatChannels = requireNotNull(state.chatChannels())
                val orders = requireNotNull(state.activeOrders())
                val updatedOrders = action.payload().orders
                // An order is chat-eligible when it is not completed and has an assigned, arrived
                // or in-progress driver.
                val actual = updatedOrders.filter {
                    !it.isCompleted() && (it.isDriverAssigned() || it.isDriverArrived() || it.isInProgress())
                }
                // Eligible orders that have no channel yet.
                val newChannels = actual.filter { order -> chatChannels.none { chat -> order.id == chat.orderId } }
                // Channels whose order is no longer present in the update
                val openChannels = chatChannels.filterNotTo(ArrayList()) { chat -> updatedOrders.any { it.id == chat.orderId } }
                // Tags are pruned against the orders already in state, not against the update
                // payload.
                val actualOrdersId = orders.map { it.id }
                val orderEntrySet = notificationTags.keys
                // Keys are compared after removing underscores, so a tag "ab_12" survives while an
                // order "ab12" is active.
                val tagsToDelete: List<String> = orderEntrySet
                        .filterNot { order -> actualOrdersId.contains(order.replace("_", "")) }

                // The entry is removed before cancelling, and empty lists are never dispatched.
                tagsToDelete.forEach { tag ->
                    val channels = notificationTags.remove(tag)
                    if (channels?.isNotEmpty() == true) {
                        dispatch(ShowChatNotification.CancelNotificationsWithTags(channels))
                    }
                }
                // Orders in state that already have a chat.
                val requiredUpdate = chatChannels.mapNotNull { chat -> findOrderById(chat.orderId, orders) }
                // Orders of existing chats whose driver has been replaced
                val maybeMissedUpdate = requiredUpdate.mapNotNull { order ->
                    updatedOrders.firstOrNull { it.id == order.id && order.driver?.id != it.driver?.id }
                }
                // A driver replaced by no driver makes requireNotNull throw here. Otherwise the
                // old channel is left if it is online, DriverChanged maps the old channel id to
                // the new one, and the channel for the new driver is opened.
                maybeMissedUpdate.forEach {
                    val chat = requireNotNull(chatChannels.firstOrNull { order -> order.orderId == it.id })
                    val driverId = requireNotNull(it.driver?.id)
                    val key = ChatInteractor.ChatRequest(it.id, driverId)
                    val newChannelId = interactor.getChannelUrl(key)
                    val connection = chat.connectionState
                    if (connection is ChannelState.Online) {
                        interactor.leaveChannel(connection.channel, OpenImageConfirm(4))
                    }
                    dispatch(ChatEvent.DriverChanged(chat.channelId, newChannelId))
                    interactor.getChannel(key, ChannelOpenedCallback(this, interactor.getChannelUrl(key), 1))
                }
                // An Added update takes the connect path even when no order is eligible yet.
                val init = action is UpdateOrders.Added
                if (actual.isNotEmpty() || init) {
                    when (connectionState) {
                        is ChatConnectionState.Disconnected, is ChatConnectionState.Disconnecting -> {
                            loadProfile(state)
                        }
                        is ChatConnectionState.Connected -> {
                            // Channels of vanished orders are closed before new ones are
                            // requested.
                            updateChannelStates(openChannels)
                            if (newChannels.isEmpty()) {
                                return false
                            }
                            // Eligible orders without a driver get no channel, even though they
                            // count as new.
                            val channelsToCreate = newChannels.mapNotNull { order ->
                                val driver = order.driver
                                if (driver != null) {
                                    ChatInteractor.ChatRequest(order.id, driver.id)
                                } else {
                                    null
                                }
                            }
                            interactor.getUserChannels(channelsToCreate, NewChannelsCallback(2, this))
                        }
                        else -> Unit
                    }
                } else {
                    // With no eligible orders, the chat disconnects only when no stale channel is
                    // left to close. The order is Disconnecting, reset, cancel timers, then
                    // disconnect. ChannelRemoved uses the same order.
                    when (connectionState) {
                        is ChatConnectionState.Disconnected, is ChatConnectionState.Disconnecting -> {}
                        else -> {
                            if (openChannels.isEmpty()) {
                                emit(ViewEvent.Disconnecting)
                                interactor.reset()
                                stateHolder.cancelPending()
                                interactor.disconnect(DisconnectCallback(this, ViewEvent.Disconnected, 0))
                            } else {
                                updateChannelStates(openChannels)
                            }
                        }
                    }
                }
                return false
            }
            is OrderAction.OpenChat -> {
                openChat(state, action.orderId)
            }
            is ChatAction.ReconnectChannelForOrder -> {
                // Same as OpenChat, but returns true.
                openChat(state, action.orderId)
                return true
            }
            is ChatAction.Connect -> {
                val connectionState = requireNotNull(state.chatState()?.connectionState)
                // Only Disconnected or Disconnecting triggers a connect, so Connecting or
                // Connected never starts a second one.
                if (connectionState != ChatConnectionState.Disconnecting && connectionState != ChatConnectionState.Disconnected) {
                    return true
                }
                loadProfile(state)
                return true
            }
            is ChatAction.ReloadPrevious -> {
                state.currentOnlineChannel()?.let { setChannelActive(it.channel) }
                return true
            }
            is ChatAction.OpenChatFromNotification -> {
                // Unknown orders are ignored.
                val order = state.orders()?.getOrder(action.orderId)
                if (order != null) {
                    dispatch(OrderAction.OpenChat(order.id))
                }
            }
            is ChatAction.SendMessage -> {
                // Sending is ignored unless the current channel is online.
                val channelState = state.currentChannel() ?: return true
                val online = channelState.connectionState as? ChannelState.Online ?: return true
                val text = channelState.inputText
                val channel = online.channel
                // Typing is stopped before the message goes out.
                stateHolder.stopTyping()
                // Ids are counter + 1, so with a counter of 4 the message gets id 5. The pending
                // entry is added before sending so the callback can find it by this id.
                val messageId = requestCounter + 1L
                requestCounter = messageId
                val pending = PendingMessage(messageId, PendingStatus.Sending(0), PendingContent.Text(text), interactor.currentTime())
                dispatch(ChatEvent.SendMessage(channel.id, pending))
                interactor.sendMessage(text, channel, MessageSentCallback(this, messageId, channel))
                return true
            }
            is ChatAction.AllChannelsLoaded -> {
                val channels = action.channels
                val orders = state.activeOrders() ?: return true
                // Only channels belonging to an active order are kept. A channel "ab_12" maps to
                // order "ab12".
                val matched = channels.filter { channel -> orders.any { orderIdOf(channel) == it.id } }
                dispatch(ViewEvent.ChannelsLoaded(matched.map { OrderChannel(it, orderIdOf(it)) }))
                val existing = state.filterChannels()
                val notLoaded = matched.filter { channel -> existing.none { channel.id == it.channelId } }
                // History loads only for channels not already in state.
                notLoaded.forEach { setChannelActive(it) }
                (channels - matched.toSet()).forEach {
                    interactor.leaveChannel(it, OpenImageConfirm(4))
                }
                return true
            }
            is ChatEvent.UpdateConnectionState -> {
                val connection = action.connectionState
                if (connection is ChannelState.Online) {
                    val channel = connection.channel
                    setChannelActive(channel)
                    val openedChat = state.openedChat()
                    // The channel is entered only when it belongs to the chat screen that is open.
                    // A missing driver id throws.
                    if (openedChat != null) {
                        val orderId = orderIdOf(channel)
                        val chatOrderId = openedChat.orderId
                        if (chatOrderId == orderId) {
                            val driverId = requireNotNull(state.orders()?.getOrder(chatOrderId)?.driver?.id)
                            interactor.pollUserStatus(driverId, channel, ChannelEnteredCallback(this, 0, channel))
                        }
                    }
                }
            }
            is ChatAction.ResendMessage -> {
                val channelState = state.currentChannel() ?: return true
                val online = channelState.connectionState as? ChannelState.Online ?: return true
                val messageId = action.messageId
                val channel = online.channel
                // A resend reuses the original id, so the callback updates the same pending entry.
                // An id that is not pending throws.
                val pending = requireNotNull(channelState.pendingMessages.firstOrNull { it.id == messageId })
                when (val content = pending.content) {
                    is PendingContent.Text -> {
                        interactor.sendMessage(content.text, channel, MessageSentCallback(this, messageId, channel))
                    }
                    is PendingContent.File -> {
                        // Files are resent only while the status still holds the upload Uri. isNew
                        // is false because the pending entry already exists.
                        val uri = (pending.status as? PendingStatus.Upload)?.uri
                        if (uri != null) {
                            uploadFile(false, messageId, uri, state)
                        }
                    }
                    else -> Unit
                }
                return true
            }
            is ViewEvent.Connected -> {
                // On connect, the push token is registered first, then channels and metadata are
                // loaded, then a chat already open on screen is reopened.
                val token = state.pushSettings.token
                if (token != null) {
                    interactor.registerPush(token, PushTokenCallback(4))
                }
                interactor.getUserChannels(null, InitialChannelsCallback(5, this))
                interactor.subscribeChannel(null, ChannelMetadataCallback(1, this))
                interactor.addConnectionHandler(null, UserMetadataCallback(6, this))
                state.openedChat()?.let { openChat(state, it.orderId) }
            }
            is PushEvent.TokenUpdated -> {
                // When not connected the token is skipped. The Connected branch registers the
                // stored token later.
                if (state.chatState()?.connectionState == ChatConnectionState.Connected) {
                    interactor.registerPush(action.token, PushTokenCallback(4))
                }
            }
            is ChatAction.MessageDeleted -> {
                val messageId = action.messageId
                val channel = action.channel
                val sentMessages = state.chatChannels()
                        ?.firstOrNull { it.channelId == channel.id }
                        ?.messages?.asSequence()
                        ?.filterIsInstance<ChatMessage.Sent>()
                        ?.filter(SentMessageFilter(4))
                        ?.toList()
                        ?: emptyList()
                // Sent and received lists are checked independently, and a matching id in either
                // is removed.
                if (sentMessages.any { it.id == messageId }) {
                    dispatch(ChatEvent.RemoveSentMessage(channel.id, messageId))
                }
                val receivedMessages = state.chatChannels()
                        ?.firstOrNull { it.channelId == channel.id }
                        ?.messages?.asSequence()
                        ?.filterIsInstance<ChatMessage.Received>()
                        ?.filter(ReceivedMessageFilter(2))
                        ?.toList()
                        ?: emptyList()
                if (receivedMessages.any { it.id == messageId }) {
                    dispatch(ChatEvent.RemoveReceivedMessage(channel.id, messageId))
                }
                return true
            }
            is ViewEvent.ChannelRemoved -> {
                // Null is treated like no channels and also disconnects.
                if (state.chatChannels().isNullOrEmpty()) {
                    emit(ViewEvent.Disconnecting)
                    interactor.reset()
                    stateHolder.cancelPending()
                    interactor.disconnect(DisconnectCallback(this, ViewEvent.Disconnected, 0))
                }
            }
            is ChatAction.UpdateInput -> {
                val online = state.currentOnlineChannel()
                if (online != null) {
                    dispatch(ChatEvent.UpdateInput(online.channel.id, action.text))
                }
                // Each keystroke calls the timeout with true and replaces the typing timer job.
                // Cancelling the old job first keeps a single timer running.
                val timer = stateHolder
                timer.callback?.invoke(true)
                // Restart the typing timer
                timer.deferred.cancel(null)
                timer.deferred = TypingTimerFlow(BlockFlow(TypingTimerBlock(timer, null)), TypingTimerHandler(timer, null), 0)
                        .launchIn(timer.channel)
                return true
            }
            is ChatEvent.AddEarlierPreviousMessages -> {
                // Incoming messages are marked read only while a chat screen is open.
                if (state.openedChat() != null) {
                    val online = state.currentOnlineChannel()
                    if (online != null) {
                        markMessagesRead(action.messages.filterIsInstance<ChatMessage.Received>(), online.channel)
                    }
                }
            }
            is ChatAction.NotifyUserTyping -> {
                val online = state.currentOnlineChannel()
                if (online != null) {
                    interactor.setTyping(action.isTyping, online.channel)
                }
                return true
            }
            is ChatEvent.ReceiveMessage -> {
                val orderId = orderIdOf(action.channel)
                val order = state.orders()?.getOrder(orderId)
                val existing = state.filterChannels()
                val channel = action.channel
                // A channel for an unknown order is not added, but the message is still handled
                // below.
                if (existing.none { it.channelId == channel.id } && order != null) {
                    dispatch(ViewEvent.ChannelAdded(orderId, channel))
                    setChannelActive(channel)
                }
                val current = state.currentChannel()
                if (current != null && action.channel.id == current.channelId) {
                    val message = action.interactorMessage
                    interactor.setMessageSeen(message, channel, MessageReadCallback(this, channel, message))
                    if (isUnread(action.message)) {
                        // play calls are serialised on the player instance.
                        synchronized(soundPlayer) {
                            soundPlayer.play(R.raw.new_message_short)
                        }
                    }
                } else {
                    val otherOrder = state.orders()?.getOrder(orderIdOf(action.channel))
                    // Messages for other chats alert only when unread and their order is known.
                    if (isUnread(action.message) && otherOrder != null) {
                        val chatMessage = action.message
                        synchronized(soundPlayer) {
                            soundPlayer.play(R.raw.new_message_long)
                        }
                        dispatch(OrderNotification.NewChatMessage(otherOrder, chatMessage))
                    }
                }
            }
            is MediaResult.PhotoTaken -> {
                // Every chat-source result returns true, even a failed one. Other sources fall
                // through to false.
                if (action.source == PhotoSource.CHAT) {
                    if (action.success) {
                        val openedChat = state.openedChat()
                        if (openedChat != null) {
                            val file = openedChat.photoFile
                            if (file != null) {
                                // Same pre-increment as SendMessage.
                                requestCounter = 1L + requestCounter
                                val messageId = requestCounter
                                val uri = Uri.fromFile(file)
                                uploadFile(true, messageId, uri, state)
                            }
                            return true
                        }
                    }
                    return true
                }
            }
            is MediaResult.ImagePicked -> {
                // A picked image is only previewed. Uploading waits for SendImage.
                if (action.target == PickSource.CHAT) {
                    val uri = action.uri
                    if (uri != null) {
                        dispatch(ChatScreenEvent.PreviewImage(uri))
                    }
                    return true
                }
            }
            is ChatAction.ConfirmImageSend -> {
                requestCounter = 1L + requestCounter
                uploadFile(true, requestCounter, action.image, state)
            }
            is ChatAction.ReconnectCompleted -> {
                // A resume without a login tears the chat down. Otherwise history is reloaded for
                // each online channel, and checkNotNull throws if chat state is missing.
                if (state.authState !is AuthState.LoggedIn) {
                    interactor.reset()
                    stateHolder.cancelPending()
                    interactor.launchPushJob(CloseCallback(2, this))
                } else {
                    val channels = checkNotNull(state.chatState()?.chatChannels)
                    for (channelState in channels) {
                        val connection = channelState.connectionState
                        if (connection is ChannelState.Online) {
                            setChannelActive(connection.channel)
                        }
                    }
                }
            }
            is LogoutAction -> {
                val chatState = state.chatState()
                if (chatState != null) {
                    // This cancel is dispatched even with an empty tag list, unlike the other
                    // branches.
                    val tags = ArrayList<NotificationTag>()
                    for (channelState in chatState.chatChannels) {
                        tags.addAll(notificationTags.remove(channelState.channelId) ?: emptyList())
                    }
                    dispatch(ShowChatNotification.CancelNotificationsWithTags(tags))
                }
                // The interactor is reset and timers cancelled before closing.
                interactor.reset()
                stateHolder.cancelPending()
                interactor.launchPushJob(CloseCallback(2, this))
            }
            is ShowChatNotification.RegisterNotificationTag -> {
                val notification = action.notification
                val tag = notification.tag
                val notificationTag = NotificationTag(notification.id.toString())
                val tags = notificationTags[tag]
                // The list is replaced rather than mutated, and notification ids are stored as
                // their decimal string.
                notificationTags[tag] = (tags ?: emptyList()) + notificationTag
            }
            is ShowChatNotification.PushReceived -> {
                if (action.push.type == PushType.Chat) {
                    val orderId = action.push.orderId
                    if (orderId != null) {
                        // Every tag whose underscore-free key equals the pushed order id is
                        // cancelled and forgotten.
                        val tagsToDelete = notificationTags.keys.filter { it.replace("_", "") == orderId }
                        tagsToDelete.forEach { tag ->
                            val tags = notificationTags.remove(tag)
                            if (tags?.isNotEmpty() == true) {
                                dispatch(ShowChatNotification.CancelNotificationsWithTags(tags))
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * An online channel is marked read and entered. Otherwise a channel is opened only for an
     * eligible order while connected.
     */
    fun openChat(state: AppState, orderId: String) {
        val channels = requireNotNull(state.chatState()?.chatChannels)
        val channelState = channels
                .firstOrNull { orderId == it.orderId }

        if (channelState != null) {
            val connection = channelState.connectionState
            if (connection is ChannelState.Online) {
                val driverId = requireNotNull(state.orders()?.getOrder(orderId)?.driver?.id)
                val messages = channelState.messages.asSequence()
                        .filterIsInstance<ChatMessage.Received>()
                        .filter(ReceivedMessageFilter(2))
                        .toList()
                markMessagesRead(messages, connection.channel)
                val channel = connection.channel
                interactor.pollUserStatus(driverId, channel, ChannelEnteredCallback(this, 0, channel))
                return
            }
        }
        val order = state.orders()?.getOrder(orderId)
        // Same eligibility rule as the filter in UpdateOrders.
        if (order != null && !order.isCompleted() && (order.isDriverAssigned() || order.isDriverArrived() || order.isInProgress())) {
            if (state.chatState()?.connectionState == ChatConnectionState.Connected) {
                val driverId = requireNotNull(order.driver?.id)
                val key = ChatInteractor.ChatRequest(order.id, driverId)
                val channelId = interactor.getChannelUrl(key)
                // The message screen is shown before the channel finishes opening.
                dispatch(ViewEvent.ShowMessage(order.id, channelId))
                val channelUrl = interactor.getChannelUrl(key)
                interactor.getChannel(key, ChannelOpenedCallback(this, channelUrl, 1))
            }
        }
    }

    /**
     * Online channels are marked Leaving and left asynchronously. All other channels are removed
     * at once.
     */
    fun updateChannelStates(openChannels: ArrayList<ChatChannelState>) {
        for (channelState in openChannels) {
            val connection = channelState.connectionState
            if (connection is ChannelState.Online) {
                val chan = connection.channel
                dispatch(ChatEvent.UpdateConnectionState(chan.id, ChannelState.Leaving))
                interactor.leaveChannel(chan, ChannelLeftCallback(this, chan, 0))
                continue
            }
            dispatch(ViewEvent.ChannelRemoved(channelState.channelId))
        }
    }

    fun setChannelActive(channel: ChatInteractor.Channel) {
        // History is marked Loading before the request is issued.
        dispatch(ChatEvent.UpdatePreviousMessagesState(channel.id,
        Result4.Loading))
        interactor.getPreviousMessages(channel, PreviousMessagesCallback(this, 1, channel))
    }

    /**
     * Relies on every unread message carrying IncomingStatus.Sent. Any other status makes the cast
     * throw ClassCastException.
     */
    fun markMessagesRead(messages: List<ChatMessage.Received>, channel: ChatInteractor.Channel) {
        val read = messages.filter { isUnread(it) }
                .map { (it.status as IncomingStatus.Sent).message }
        read.forEach { message ->
            interactor.setMessageSeen(message, channel, MessageReadCallback(this, channel, message))
        }
        val ids = read.map { it.id }
        // Notification tags are message ids as strings, matching RegisterNotificationTag.
        val tags = ids.map { NotificationTag(it.toString()) }
        if (tags.isNotEmpty()) {
            dispatch(ShowChatNotification.CancelNotificationsWithTags(tags))
        }
    }

    /**
     * Throws if no user is in state. Connecting is emitted before the connect call.
     */
    fun loadProfile(state: AppState) {
        val user = requireNotNull(state.user())
        emit(ViewEvent.Connecting)
        interactor.updateUser(user.id, user.first_name,
        UserProfileCallback(3, this))
    }

    companion object {
        @JvmStatic
        fun AppState.filterChannels() = (chatChannels() ?: listOf())
                .filterNot { it.connectionState is ChannelState.Idle }
                .toCollection(ArrayList<ChatChannelState>())

        // Channel ids are order ids with underscores inserted
        @JvmStatic
        fun orderIdOf(channel: ChatInteractor.Channel): String = channel.id.replace("_", "")
    }

    /**
     * Does nothing without an online channel. collapseKey is the pending message id.
     */
    fun uploadFile(isNew: Boolean, collapseKey: Long, uri: Uri, appState: AppState) {
        appState.currentOnlineChannel()?.channel?.let {
            interactor.sendPicture(it, uri, FileSentCallback(isNew, this, collapseKey,
                    it, uri))
        }
    }
}

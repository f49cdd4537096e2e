/*
 * Turns store actions about orders, chat, pushes and images into calls on the chat interactor and
 * into further dispatched actions. The state changes themselves belong to other store code.
 * isRelevant is the single entry point. Each interactor call gets one of the private handlers at
 * the bottom of the class, and that handler turns the Result back into a dispatched action, which
 * comes back through isRelevant. Order updates drive the chat's lifetime: they connect the user,
 * create channels for orders that become eligible, switch channels when a driver changes, drop
 * stale channels, and disconnect when nothing is left. Two pieces of state outlive a single call:
 * requestCounter numbers locally created pending messages, and notificationTags remembers shown
 * chat notifications so they can be cancelled later.
 */
package unnamed

import android.net.Uri
import com.ixratia.wheely.R
import com.sendbird.android.user.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.toJavaLocalDateTime
import kotlin.Result

class ChatReducer(
        val interactor: SendBirdInteractor,
        val stateHolder: TimeoutController,
        val soundPlayer: SoundPlayer
) : ReduxComponent<Action, State>() {
    /**
     * Last id handed to a pending outgoing message. New text, camera photos and confirmed images
     * increment it before use, so the first id is 1. ResendMessage reuses the id already stored on
     * the unsent entry, so messageSent and fileSent find that entry under the same key.
     */
    var requestCounter = 0L

    /**
     * Runs once at construction. The typing timer in the UpdateInput branch invokes this callback,
     * the store receives NotifyUserTyping, and that branch forwards the flag to
     * interactor.setTyping for the current online channel.
     */
    init {
        // LambdaAdapter's case 4, moved here: the typing flag goes to the store.
        stateHolder.callback = { isTyping -> dispatch(ChatAction.NotifyUserTyping(isTyping)) }
    }

    /**
     * Keyed by the chatId of ShowChatNotification pushes. Each value grows by one TagWithId per
     * message id, in arrival order, and duplicates are kept. Keys are compared with order ids
     * after removing every underscore, so a key "A1_" matches order "A1". Entries leave the map
     * when their order is gone from state, when a chat push for their order arrives, or on logout,
     * and their tags are then cancelled.
     */
    internal val notificationTags = LinkedHashMap<String, List<TagWithId>>()

    /**
     * The interactor is initialised when the store attaches this component, before any of its
     * other methods are called from here.
     */
    override fun onStoreAttached() {
        interactor.init()
    }

    /**
     * The cast throws ClassCastException for any state that is not an AppState. Branches that
     * return early yield true or false as written. Every other path falls through to the final
     * return false.
     */
    override fun isRelevant(action: Action, state: State): Boolean {
        state as AppState
        when (action) {
            is OrderUpdate -> {
                // With an OrderUpdate in hand, the chat state, the channel list and the active
                // orders must all exist. requireNotNull throws IllegalArgumentException if any is
                // null.
                val connectionState = requireNotNull(state.chatState()?.connectionState)
                val chatChannels = requireNotNull(state.chatChannels())
                val orders = requireNotNull(state.activeOrders())
                val updatedOrders = action.updateData.activeOrders
                // Orders in the update that may chat: not finished, and on the way, arrived or
                // serving. A finished order that is still flagged serving is excluded.
                val actual = updatedOrders.filter {
                    !it.isFinished && (it.isOnTheWay || it.isArrived || it.isServing)
                }
                // Eligible orders that have no channel state yet. For example, an update holding
                // orders A and B, with one chat for A, gives [B].
                val newChannels = actual.filter { order -> chatChannels.none { chat -> order.id == chat.orderId } }
                // Channels whose order is no longer present in the update
                val openChannels = chatChannels.filterNotTo(ArrayList()) { chat -> updatedOrders.any { it.id == chat.orderId } }
                // These ids come from the orders already in state, not from the update. A tag is
                // therefore kept as long as the stored order list still has its order.
                val actualOrdersId = orders.map { it.id }
                val orderEntrySet = notificationTags.keys
                // For example, with stored ids ["A1"], key "A1_" is kept and key "B2" is selected
                // for deletion.
                val tagsToDelete: List<String> = orderEntrySet
                        .filterNot { order -> actualOrdersId.contains(order.replace("_", "")) }

                // Each stale key is removed whatever it holds, but a cancel action is dispatched
                // only for a non-empty tag list.
                tagsToDelete.forEach { tag ->
                    val channels = notificationTags.remove(tag)
                    if (channels?.isNotEmpty() == true) {
                        dispatch(NotificationAction.CancelNotificationsWithTags(channels))
                    }
                }
                // Each existing chat is mapped to its order as currently stored. Chats with no
                // matching stored order are dropped here.
                val requiredUpdate = chatChannels.mapNotNull { chat -> orders.firstOrNull { it.id == chat.orderId } }
                // Orders of existing chats whose driver has been replaced
                val maybeMissedUpdate = requiredUpdate.mapNotNull { order ->
                    updatedOrders.firstOrNull { it.id == order.id && order.driver?.id != it.driver?.id }
                }
                // The chat is always found, because requiredUpdate was built from chatChannels.
                // The old channel is left only if it is online. The store learns the new channel
                // id, built from the order id and the new driver's id, and then the channel is
                // fetched. channelOpened later sets it Online, or Idle on failure, under that same
                // url.
                maybeMissedUpdate.forEach {
                    val chat = requireNotNull(chatChannels.firstOrNull { order -> order.orderId == it.id })
                    val driverId = requireNotNull(it.driver?.id)
                    val key = ChatInteractor.ChatRequest(it.id, driverId)
                    val newChannelId = interactor.getChannelUrl(key)
                    val connection = chat.connectionState
                    if (connection is ChannelState.Online) {
                        interactor.leaveChannel(connection.channel, logFailure)
                    }
                    dispatch(ChatEvent.DriverChanged(chat.channelId, newChannelId))
                    interactor.getChannel(key, channelOpened(interactor.getChannelUrl(key)))
                }
                // An Added update takes the connect path even when no order in it is eligible.
                val init = action is OrderUpdate.Added
                if (actual.isNotEmpty() || init) {
                    // Disconnected or Disconnecting: the user is connected first, and the
                    // ChatStateEvent.Connected branch later fetches every channel. Connected:
                    // stale channels are dropped, then channels are requested for newly eligible
                    // orders. Any other connection state does nothing.
                    when (connectionState) {
                        is ChatConnectionState.Disconnected, is ChatConnectionState.Disconnecting -> {
                            loadProfile(state)
                        }
                        is ChatConnectionState.Connected -> {
                            updateChannelStates(openChannels)
                            // Stale channels were already handled, so with nothing to create the
                            // branch ends here with the same result as the final return.
                            if (newChannels.isEmpty()) {
                                return false
                            }
                            // Orders without a driver get no channel request. For example, new
                            // orders [A with driver D, B with no driver] give one request, (A, D).
                            val channelsToCreate = newChannels.mapNotNull { order ->
                                val driver = order.driver
                                if (driver != null) {
                                    ChatInteractor.ChatRequest(order.id, driver.id)
                                } else {
                                    null
                                }
                            }
                            // onNewChannels adds each returned channel under the order id parsed
                            // from its url and loads its history.
                            interactor.getUserChannels(channelsToCreate, ::onNewChannels)
                        }
                        else -> Unit
                    }
                } else {
                    // No eligible order, and not an Added update. If every stored chat's order is
                    // still in the update, the chat connection is torn down. Otherwise only the
                    // chats whose order vanished are dropped.
                    when (connectionState) {
                        is ChatConnectionState.Disconnected, is ChatConnectionState.Disconnecting -> {}
                        else -> {
                            if (openChannels.isEmpty()) {
                                // Teardown order: the store sees Disconnecting, the interactor is
                                // released and the typing timer is cancelled. The handler passed
                                // to connect then removes the connection handlers and dispatches
                                // Disconnected.
                                dispatch(ChatStateEvent.Disconnecting)
                                interactor.release()
                                stateHolder.cancelPending()
                                interactor.connect(disconnected(ChatStateEvent.Disconnected))
                            } else {
                                updateChannelStates(openChannels)
                            }
                        }
                    }
                }
                return false
            }
            is HomeEvent.OpenChat -> {
                // Falls through to return false. ReconnectChannelForOrder does the same work but
                // returns true.
                openChat(state, action.orderId)
            }
            is ChatAction.ReconnectChannelForOrder -> {
                openChat(state, action.orderId)
                return true
            }
            is ChatAction.Connect -> {
                // Connecting only starts from Disconnecting or Disconnected. In any other state
                // this action does nothing.
                val connectionState = requireNotNull(state.chatState()?.connectionState)
                if (connectionState != ChatConnectionState.Disconnecting && connectionState != ChatConnectionState.Disconnected) {
                    return true
                }
                loadProfile(state)
                return true
            }
            is ChatAction.ReloadPrevious -> {
                // Reloads the history of the current channel, only when it is online.
                state.currentOnlineChannel()?.let { setChannelActive(it.channel) }
                return true
            }
            is ChatAction.OpenChatFromNotification -> {
                // The notification opens a chat only while its order is still active. The
                // dispatched OpenChat comes back through isRelevant and reaches openChat.
                val order = state.activeOrder(action.orderId)
                if (order != null) {
                    dispatch(HomeEvent.OpenChat(order.id))
                }
            }
            is ChatAction.SendMessage -> {
                // Does nothing without a current channel that is online. The text sent is the
                // input stored on the channel state.
                val channelState = state.currentChannel() ?: return true
                val online = channelState.connectionState as? ChannelState.Online ?: return true
                val text = channelState.input
                val channel = online.channel
                // Sending ends any typing report pending in the timer.
                stateHolder.cancelPending()
                // For example, a counter of 4 gives message id 5, and the counter keeps 5.
                val messageId = requestCounter + 1L
                requestCounter = messageId
                // The pending entry is shown at once with progress 0 and the local time.
                // messageSent later replaces it with the sent message or marks it failed.
                val pending = UnsentMessage(messageId, UnsentStatus.Sending(0f), ChatMessageContent.Text(text), ArrivalTime(interactor.currentTime().toJavaLocalDateTime()))
                dispatch(ChatEvent.SendMessage(channel.id, pending))
                interactor.sendMessage(text, channel, messageSent(messageId, channel))
                return true
            }
            is ChatAction.AllChannelsLoaded -> {
                // Only channels whose order id, taken from the url, belongs to an active order are
                // kept. For example, channel "R7_u_d_env" is kept while order "R7" is active.
                // Without active orders nothing happens.
                val channels = action.channels
                val orders = state.activeOrders() ?: return true
                val matched = channels.filter { channel -> orders.any { orderIdOf(channel) == it.id } }
                dispatch(ChatStateEvent.ChannelsLoaded(matched.map { ChannelWithOrderId(it, orderIdOf(it)) }))
                // History is loaded only for kept channels that are not already present and
                // non-idle in the state passed in. Channels that belong to no active order are
                // left.
                val existing = state.filterChannels()
                val notLoaded = matched.filter { channel -> existing.none { channel.id == it.channelId } }
                notLoaded.forEach { setChannelActive(it) }
                (channels - matched.toSet()).forEach {
                    interactor.leaveChannel(it, logFailure)
                }
                return true
            }
            is ChatEvent.UpdateConnectionState -> {
                // Only a change to Online triggers work. History is loaded, and when the opened
                // chat belongs to this channel's order, the driver's presence is polled.
                // requireNotNull throws if that order has no driver.
                val connection = action.connectionState
                if (connection is ChannelState.Online) {
                    val channel = connection.channel
                    setChannelActive(channel)
                    val openedChat = state.openedChat()
                    if (openedChat != null) {
                        val orderId = orderIdOf(channel)
                        val chatOrderId = openedChat.orderId
                        if (chatOrderId == orderId) {
                            val driverId = requireNotNull(state.activeOrder(chatOrderId)?.driver?.id)
                            interactor.pollUserStatus(driverId, channel, driverStatus(channel))
                        }
                    }
                }
            }
            is ChatAction.ResendMessage -> {
                // The message to resend must be among the channel's unsent messages, or
                // requireNotNull throws. It keeps its id, so the existing entry is updated rather
                // than duplicated.
                val channelState = state.currentChannel() ?: return true
                val online = channelState.connectionState as? ChannelState.Online ?: return true
                val messageId = action.messageId
                val channel = online.channel
                val pending = requireNotNull(channelState.unsentMessages.firstOrNull { it.generatedId == messageId })
                when (val content = pending.content) {
                    is ChatMessageContent.Text -> {
                        interactor.sendMessage(content.text, channel, messageSent(messageId, channel))
                    }
                    is ChatMessageContent.File -> {
                        // A file is resent only when its failure stored a Uri, which fileSent
                        // always does and messageSent never does. isNew false means uploadFile
                        // adds no second pending entry.
                        val uri = (pending.status as? UnsentStatus.Failed)?.uri
                        if (uri != null) {
                            uploadFile(false, messageId, uri, state)
                        }
                    }
                }
                return true
            }
            is ChatStateEvent.Connected -> {
                // Once connected: the stored push token is registered if there is one, all the
                // user's channels are fetched, channel and connection events are subscribed, and a
                // chat that was open is reopened.
                val token = state.fcmState.token
                if (token != null) {
                    interactor.registerPush(token, logFailure)
                }
                interactor.getUserChannels(null, ::onAllChannels)
                interactor.subscribeChannel(null, ::onChannelEvent)
                interactor.addConnectionHandler(null, ::onConnectionEvent)
                state.openedChat()?.let { openChat(state, it.orderId) }
            }
            is FcmAction.NewTokenAction -> {
                // Registers the new token only while connected. Otherwise nothing happens here,
                // and the Connected branch registers whatever fcmState holds at that time.
                if (state.chatState()?.connectionState == ChatConnectionState.Connected) {
                    interactor.registerPush(action.token, logFailure)
                }
            }
            is ChatAction.MessageReactionUpdate -> {
                val messageId = action.messageId
                val channel = action.channel
                // A missing channel, or one without messages, yields an empty list, so nothing is
                // marked.
                val sentMessages = state.chatChannels()
                        ?.firstOrNull { it.channelId == channel.id }
                        ?.messages?.asSequence()
                        ?.filterIsInstance<ChatMessage.Sent>()
                        ?.toList()
                        ?: emptyList()
                // Sent and received lists are checked independently, and a matching id in either
                // is marked seen.
                if (sentMessages.any { it.id == messageId }) {
                    dispatch(ChatEvent.SetOutgoingMessageSeen(channel.id, messageId))
                }
                val receivedMessages = state.chatChannels()
                        ?.firstOrNull { it.channelId == channel.id }
                        ?.messages?.asSequence()
                        ?.filterIsInstance<ChatMessage.Received>()
                        ?.toList()
                        ?: emptyList()
                if (receivedMessages.any { it.id == messageId }) {
                    dispatch(ChatEvent.SetIncomingMessageSeen(channel.id, messageId))
                }
                return true
            }
            is ChatStateEvent.ChannelRemoved -> {
                // Checks the channel list in the state passed in. When it is null or empty, the
                // chat is torn down in the same order as in the order-update branch.
                if (state.chatChannels().isNullOrEmpty()) {
                    dispatch(ChatStateEvent.Disconnecting)
                    interactor.release()
                    stateHolder.cancelPending()
                    interactor.connect(disconnected(ChatStateEvent.Disconnected))
                }
            }
            is ChatAction.UpdateInput -> {
                // The input is stored only for an online channel, but typing true is reported on
                // every keystroke.
                val online = state.currentOnlineChannel()
                if (online != null) {
                    dispatch(ChatEvent.UpdateInput(online.channel.id, action.text))
                }
                // Each keystroke cancels the previous timer job, so only the last one reports
                // false. For example, keys at 0 and 1 with a timeout of 3 give a single false at
                // 4. The job runs in timer.channel.
                val timer = stateHolder
                timer.callback?.invoke(true)
                // Restart the typing timer
                timer.deferred.cancel(null)
                // After the timeout with no keystroke, typing is reported over.
                timer.deferred = flow { delay(timer.timeout); emit(Unit) }
                        .onEach { timer.callback?.invoke(false) }
                        .launchIn(timer.channel)
                return true
            }
            is ChatEvent.AddEarlierPreviousMessages -> {
                // Incoming messages are marked read only while the chat of their channel is open.
                if (state.openedChat() != null) {
                    // Falls through to return false. Only pages for the current online channel are
                    // marked read.
                    val online = state.currentOnlineChannel()
                    if (online != null && online.channel.id == action.channelId) {
                        markMessagesRead(action.messages.filterIsInstance<ChatMessage.Received>(), online.channel)
                    }
                }
            }
            is ChatAction.NotifyUserTyping -> {
                // The flag reaches the interactor only while a channel is online.
                val online = state.currentOnlineChannel()
                if (online != null) {
                    interactor.setTyping(action.isTyping, online.channel)
                }
                return true
            }
            is ChatEvent.ReceiveMessage -> {
                // A message on a channel not yet present and non-idle, for an active order, adds
                // that channel and loads its history.
                val orderId = orderIdOf(action.channel)
                val order = state.activeOrder(orderId)
                val existing = state.filterChannels()
                val channel = action.channel
                if (existing.none { it.channelId == channel.id } && order != null) {
                    dispatch(ChatStateEvent.ChannelAdded(orderId, channel))
                    setChannelActive(channel)
                }
                // On the current channel the message is marked seen at once, and only an unread
                // one plays the short sound. Elsewhere, an unread message for an active order
                // plays the long sound and raises an order notification. Both play calls hold the
                // soundPlayer lock, so calls made from here do not overlap.
                val current = state.currentChannel()
                if (current != null && action.channel.id == current.channelId) {
                    val message = action.interactorMessage
                    interactor.setMessageSeen(message, channel, messageSeen(channel, message))
                    if (isUnread(action.message)) {
                        synchronized(soundPlayer) {
                            soundPlayer.play(R.raw.new_message_short)
                        }
                    }
                } else {
                    val otherOrder = state.activeOrder(orderIdOf(action.channel))
                    if (isUnread(action.message) && otherOrder != null) {
                        val chatMessage = action.message
                        synchronized(soundPlayer) {
                            soundPlayer.play(R.raw.new_message_long)
                        }
                        dispatch(OrderNotification.NewChatMessage(otherOrder, chatMessage))
                    }
                }
            }
            is PaymentEvent.PictureFromCamera -> {
                // Only the chat's camera context is handled, and it returns true whether or not a
                // photo was taken. Other contexts fall through to false. The photo is the opened
                // chat's photoFile, sent under a new id.
                if (action.context == CameraContext.CHAT) {
                    if (action.taken) {
                        val openedChat = state.openedChat()
                        if (openedChat != null) {
                            val file = openedChat.photoFile
                            if (file != null) {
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
            is PaymentEvent.PictureFromGallery -> {
                // A picked image is only previewed. Uploading waits for ConfirmImageSend.
                if (action.context == GalleryContext.CHAT) {
                    // A missing uri just ends the branch. No id is spent until ConfirmImageSend.
                    val uri = action.content
                    if (uri != null) {
                        dispatch(ImageIntent.OpenImageConfirm(uri))
                    }
                    return true
                }
            }
            is ChatAction.ConfirmImageSend -> {
                // A new id is given and a new pending entry is added. The branch then falls
                // through to return false.
                requestCounter = 1L + requestCounter
                uploadFile(true, requestCounter, action.image, state)
            }
            is ChatAction.ReconnectCompleted -> {
                // A resume without a login tears the chat down. Otherwise history is reloaded for
                // each online channel, and checkNotNull throws if chat state is missing.
                // Signed in means the home screen holds a user.
                if (state.getOrderUser() == null) {
                    // Same release and timer cancellation as logout. onPushUnregistered connects
                    // with a handler that dispatches nothing.
                    interactor.release()
                    stateHolder.cancelPending()
                    interactor.launchPushJob(::onPushUnregistered)
                } else {
                    // Every online channel reloads its history. Offline ones are left as they are.
                    val channels = checkNotNull(state.chatState()?.chatChannels)
                    for (channelState in channels) {
                        val connection = channelState.connectionState
                        if (connection is ChannelState.Online) {
                            setChannelActive(connection.channel)
                        }
                    }
                }
            }
            is UiAction.Logout -> {
                // Tags are gathered under each channel's id and cancelled in one action, even if
                // the list is empty. Teardown runs whether or not chat state exists.
                val chatState = state.chatState()
                if (chatState != null) {
                    val tags = ArrayList<TagWithId>()
                    for (channelState in chatState.chatChannels) {
                        tags.addAll(notificationTags.remove(channelState.channelId) ?: emptyList())
                    }
                    dispatch(NotificationAction.CancelNotificationsWithTags(tags))
                }
                interactor.release()
                stateHolder.cancelPending()
                interactor.launchPushJob(::onPushUnregistered)
            }
            is NotificationAction.ShowChatNotification -> {
                // A chat push is shown under its chat id, one entry per message id.
                val notification = action.push
                // For example, chat "c1" holding [5] gets [5, 6] when message 6 arrives.
                val tag = notification.chatId
                val notificationTag = TagWithId(notification.messageId.toString())
                val tags = notificationTags[tag]
                notificationTags[tag] = (tags ?: emptyList()) + notificationTag
            }
            is OrderPushReceived -> {
                // Only chat pushes that carry an order id clear tags. They clear every key equal
                // to that id once underscores are removed.
                if (action.push.type == PushType.Chat) {
                    val orderId = action.push.orderId
                    if (orderId != null) {
                        val tagsToDelete = notificationTags.keys.filter { it.replace("_", "") == orderId }
                        tagsToDelete.forEach { tag ->
                            val tags = notificationTags.remove(tag)
                            if (tags?.isNotEmpty() == true) {
                                dispatch(NotificationAction.CancelNotificationsWithTags(tags))
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
        // Reached by every case that did not return.
        return false
    }

    /**
     * requireNotNull throws if there is no chat state. An online channel for the order has its
     * received messages marked read and its driver polled, and nothing more is done.
     */
    fun openChat(state: AppState, orderId: String) {
        val channels = requireNotNull(state.chatState()?.chatChannels)
        val channelState = channels
                .firstOrNull { orderId == it.orderId }

        if (channelState != null) {
            val connection = channelState.connectionState
            if (connection is ChannelState.Online) {
                val driverId = requireNotNull(state.activeOrder(orderId)?.driver?.id)
                val messages = channelState.messages.asSequence()
                        .filterIsInstance<ChatMessage.Received>()
                        .toList()
                markMessagesRead(messages, connection.channel)
                val channel = connection.channel
                interactor.pollUserStatus(driverId, channel, driverStatus(channel))
                return
            }
        }
        // With no online channel, the order must be eligible, as in the order-update filter, and
        // the chat connected. requireNotNull throws for an order without a driver.
        val order = state.activeOrder(orderId)
        if (order != null && !order.isFinished && (order.isOnTheWay || order.isArrived || order.isServing)) {
            if (state.chatState()?.connectionState == ChatConnectionState.Connected) {
                val driverId = requireNotNull(order.driver?.id)
                val key = ChatInteractor.ChatRequest(order.id, driverId)
                val channelId = interactor.getChannelUrl(key)
                // The chat is shown under its url before the fetch finishes. channelOpened later
                // sets that same id Online, or Idle on failure.
                dispatch(ChatStateEvent.ShowMessage(order.id, channelId))
                val channelUrl = interactor.getChannelUrl(key)
                interactor.getChannel(key, channelOpened(channelUrl))
            }
        }
    }

    /**
     * An online channel is marked Leaving and removed only once the leave callback runs, whatever
     * its result. Any other channel is removed at once.
     */
    fun updateChannelStates(openChannels: ArrayList<ChatChannelState>) {
        for (channelState in openChannels) {
            val connection = channelState.connectionState
            if (connection is ChannelState.Online) {
                val chan = connection.channel
                dispatch(ChatEvent.UpdateConnectionState(chan.id, ChannelState.Leaving))
                // Once left, the channel is removed.
                interactor.leaveChannel(chan) { dispatch(ChatStateEvent.ChannelRemoved(chan.id)) }
                continue
            }
            dispatch(ChatStateEvent.ChannelRemoved(channelState.channelId))
        }
    }

    /**
     * The history state becomes Loading before the request. The callback always settles it to
     * Success or Failed. Each call issues a fresh request, with no check for one already running.
     */
    fun setChannelActive(channel: ChatInteractor.Channel) {
        dispatch(ChatEvent.UpdatePreviousMessagesState(channel.id,
        Result4.Loading))
        interactor.getPreviousMessages(channel) { result ->
            // A page of history goes to the channel as its earlier messages; either way the history state settles.
            result.onSuccess { page ->
                dispatch(ChatEvent.AddEarlierPreviousMessages(channel.id, page.map { interactor.toChatMessage(it) }))
                dispatch(ChatEvent.UpdatePreviousMessagesState(channel.id, Result4.Success))
            }
            result.onFailure { error ->
                Logger.log(error)
                dispatch(ChatEvent.UpdatePreviousMessagesState(channel.id, Result4.Failed(error)))
            }
        }
    }

    /**
     * Each message must have IncomingStatus.Sent once isUnread accepts it, or the cast throws
     * ClassCastException. Tags are the message ids as text, matching those stored for chat pushes.
     * The tags are cancelled but the entries stay in notificationTags.
     */
    fun markMessagesRead(messages: List<ChatMessage.Received>, channel: ChatInteractor.Channel) {
        val read = messages.filter { isUnread(it) }
                .map { (it.status as IncomingStatus.Sent).message }
        read.forEach { message ->
            interactor.setMessageSeen(message, channel, messageSeen(channel, message))
        }
        val ids = read.map { it.id }
        val tags = ids.map { TagWithId(it.toString()) }
        if (tags.isNotEmpty()) {
            dispatch(NotificationAction.CancelNotificationsWithTags(tags))
        }
    }

    /**
     * Requires a signed-in user, or requireNotNull throws. Connecting is dispatched before
     * updateUser, so the store is in Connecting while the request runs.
     */
    fun loadProfile(state: AppState) {
        val user = requireNotNull(state.getOrderUser())
        dispatch(ChatStateEvent.Connecting)
        // DispatchFunction4's case 3, moved here: a connected user connects the chat, a failure leaves it disconnected.
        interactor.updateUser(user.id, user.first_name) { result ->
            result.onSuccess { dispatch(ChatStateEvent.Connected) }
            result.onFailure { dispatch(ChatStateEvent.Disconnected) }
        }
    }

    /**
     * orderIdOf returns the text before the first underscore, or the whole id when there is none.
     * For example, "R7_u_d_env" gives "R7".
     */
    companion object {
        /**
         * A null channel list gives an empty list. Idle channels are dropped, because they were
         * never opened or failed to open.
         */
        @JvmStatic
        fun AppState.filterChannels() = (chatChannels() ?: listOf())
                .filterNot { it.connectionState is ChannelState.Idle }
                .toCollection(ArrayList<ChatChannelState>())

        // A channel's id is its url, "<ride id>_<user>_<driver>_<environment>" (SendBirdInteractor.buildChannelUrl):
        // the ride's id is its first part.
        @JvmStatic
        fun orderIdOf(channel: ChatInteractor.Channel): String = channel.id.substringBefore("_")
    }

    /**
     * Does nothing without an online channel. collapseKey is the pending message id. A new upload first adds its
     * pending entry (the chat service here reports only the sent message, no upload stages).
     */
    fun uploadFile(isNew: Boolean, collapseKey: Long, uri: Uri, appState: AppState) {
        // Returns without doing anything when no channel is online. collapseKey also keys the sent
        // or failed result in fileSent.
        appState.currentOnlineChannel()?.channel?.let {
            if (isNew) {
                val pending = UnsentMessage(collapseKey, UnsentStatus.Sending(0f), ChatMessageContent.File(uri.toString(), "image"),
                        ArrivalTime(interactor.currentTime().toJavaLocalDateTime()))
                dispatch(ChatEvent.SendMessage(it.id, pending))
            }
            interactor.sendPicture(it, uri, fileSent(collapseKey, it, uri))
        }
    }

    // The results of the chat service's calls. Each was a case of a multi-kind callback class; moved here.

    /** A failure is only logged (leaving a channel, registering the push token). */
    private val logFailure: (Result<Unit>) -> Unit = { result -> result.exceptionOrNull()?.let { Logger.log(it) } }

    /** ActionHandler7's case 1: the fetched channel is online; a failure leaves it idle. */
    private fun channelOpened(channelId: String): GetChannelOutputHandler = { result ->
        val channelState = result.fold({ ChannelState.Online(it) }, { ChannelState.Idle() })
        dispatch(ChatEvent.UpdateConnectionState(channelId, channelState))
    }

    /** The channels of newly eligible rides are added and their history loaded, as for a message on a new channel. */
    private fun onNewChannels(result: Result<List<ChatInteractor.Channel>>) {
        // Each channel is added under the order id parsed from its url before its history is
        // requested.
        result.onSuccess { channels ->
            channels.forEach { channel ->
                dispatch(ChatStateEvent.ChannelAdded(orderIdOf(channel), channel))
                setChannelActive(channel)
            }
        }
        // exceptionOrNull is null on success, so only a failure is logged.
        result.exceptionOrNull()?.let { Logger.log(it) }
    }

    /** SwitchFunction's case 5: all the user's channels go to the store; an error is only logged. */
    private fun onAllChannels(result: Result<List<ChatInteractor.Channel>>) {
        // The list is handled again in the AllChannelsLoaded branch of isRelevant.
        result.onSuccess { channels -> dispatch(ChatAction.AllChannelsLoaded(channels)) }
        result.exceptionOrNull()?.let { Logger.log(it) }
    }

    /**
     * ResultHandler's case 0: once disconnected the connection handlers go and event, if any, is sent; a failure is
     * only logged.
     */
    private fun disconnected(event: ChatStateEvent?): ConnectionHandler = { result ->
        interactor.removeConnectionHandlers()
        if (event != null) {
            // Teardown from an order update or a removed channel passes Disconnected. The
            // push-unregister path passes null.
            dispatch(event)
        }
        result.exceptionOrNull()?.let { Logger.log(it) }
    }

    /** LambdaDispatch's case 2: with the push tokens dropped the chat disconnects; a failure is only logged. */
    private fun onPushUnregistered(result: Result<Unit>) {
        // The chat disconnects only after the push unregistration succeeds. On failure it is
        // logged and the connection is left alone.
        if (result.isSuccess) {
            interactor.connect(disconnected(null))
        }
        result.exceptionOrNull()?.let { Logger.log(it) }
    }

    /** ChannelEventHandler: the sent message replaces its pending entry; a failure marks the entry failed. */
    private fun messageSent(pendingId: Long, channel: ChatInteractor.Channel): SendMessageOutputHandler = { result ->
        result.onSuccess { message ->
            val sent = ChatMessage.Sent(message.id, message.chatContent, if (message.isSeen) MessageStatus.Seen else MessageStatus.Sent,
                    interactor.currentTime(), pendingId)
            // The pending entry with pendingId is swapped for the sent message. The status is Seen
            // if the service already reports it seen, and the time is the local clock's.
            dispatch(ChatEvent.SendMessageSuccess(channel.id, pendingId, sent))
        }
        result.onFailure { error ->
            Logger.log(error)
            // Text needs no Uri to be resent, so Failed holds null.
            dispatch(ChatEvent.SetUnsentMessageStatus(channel.id, pendingId, UnsentStatus.Failed(null)))
        }
    }

    /** UploadResultHandler: as messageSent, but a failed upload keeps its Uri so it can be resent. */
    private fun fileSent(pendingId: Long, channel: ChatInteractor.Channel, uri: Uri): SendPictureOutputHandler = { result ->
        result.onSuccess { message ->
            val sent = ChatMessage.Sent(message.id, message.chatContent, if (message.isSeen) MessageStatus.Seen else MessageStatus.Sent,
                    interactor.currentTime(), pendingId)
            // Same swap as messageSent. pendingId is the collapseKey given to uploadFile.
            dispatch(ChatEvent.SendMessageSuccess(channel.id, pendingId, sent))
        }
        result.onFailure { error ->
            Logger.log(error)
            // The failed entry keeps the Uri that the ResendMessage branch reads to upload again.
            dispatch(ChatEvent.SetUnsentMessageStatus(channel.id, pendingId, UnsentStatus.Failed(uri)))
        }
    }

    /** The driver's status in the channel, polled: online only when the member is online (as MemberOnlineCheck reads it). */
    private fun driverStatus(channel: ChatInteractor.Channel): PollChatStatusCallback = { status ->
        val driverStatus = if (status == User.ConnectionStatus.ONLINE) DriverChatStatus.ONLINE else DriverChatStatus.OFFLINE
        dispatch(ChatEvent.UpdateDriverChatStatus(channel.id, driverStatus))
    }

    /** LeaveChannelAction: whatever the result, the received message counts as seen. */
    private fun messageSeen(channel: ChatInteractor.Channel, message: ChatInteractor.Message): MessageSeenHandler = {
        dispatch(ChatEvent.SetIncomingMessageSeen(channel.id, message.id))
    }

    /** What the subscribed channels report: a driver's message, a "seen" reaction, the driver typing. */
    private fun onChannelEvent(event: ChatChannelEvent) {
        // A received message carries both the converted chat message and the interactor's own
        // message. The ReceiveMessage branch needs the latter to mark it seen.
        when (event) {
            is ChatChannelEvent.Received ->
                dispatch(ChatEvent.ReceiveMessage(event.channel.id, event.channel, toReceivedMessage(event.message), event.message))
            is ChatChannelEvent.ReactionSeen -> dispatch(ChatAction.MessageReactionUpdate(event.channel, event.messageId))
            is ChatChannelEvent.TypingChanged -> dispatch(ChatEvent.UpdateDriverTyping(event.channel.id, event.isTyping))
        }
    }

    /** ActionLambda's case 1: only a finished reconnect is passed on. */
    private fun onConnectionEvent(event: ChatConnection.Event) {
        // Every other connection event is ignored.
        if (event == ChatConnection.Event.ReconnectSucceeded) {
            dispatch(ChatAction.ReconnectCompleted)
        }
    }
}

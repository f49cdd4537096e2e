// Written from their callers: ChatReducer (the open chat, its channel and the ride orders it reads from AppState;
// which rides may chat), RideMapCameraUpdateCollector (order.isServing, order.isOnTheWay).
package unnamed

/** The ride chat open on the home screen, or null. */
fun AppState.openedChat(): HomeChatState? = getOrderLocale()

/** The channels of the rides' chats, or null while the home screen does not show. */
fun AppState.chatChannels(): List<ChatChannelState>? = chatState()?.chatChannels

/** The active order with this id, or null. */
fun AppState.activeOrder(orderId: String): Order? = activeOrders()?.firstOrNull { it.id == orderId }

/** The channel of the ride whose chat is open, or null. */
fun AppState.currentChannel(): ChatChannelState? {
    val orderId = openedChat()?.orderId ?: return null
    return chatChannels()?.firstOrNull { it.orderId == orderId }
}

/** The open chat's channel while it is online, or null. */
fun AppState.currentOnlineChannel(): ChannelState.Online? = currentChannel()?.connectionState as? ChannelState.Online

/** The driver is on the way to the pickup. */
val Order.isOnTheWay: Boolean get() = status == Order.STATUS_ON_THE_WAY

val Order.isArrived: Boolean get() = status == Order.STATUS_ARRIVED

/** The passenger is on board. */
val Order.isServing: Boolean get() = status == Order.STATUS_SERVING

/** Done, cancelled, failed or a no-show. */
val Order.isFinished: Boolean
    get() = status == Order.STATUS_DONE || status == Order.STATUS_CANCELLED || status == Order.STATUS_FAILED ||
        status == Order.STATUS_NO_SHOW

// Written from its callers: ChatReducer (which emits these as the chat connects, loads, gains and loses channels and
// opens a ride's chat; it called them ViewEvent.*). What they change in ChatState follows their names.
package unnamed

/** The chat's own events: its connection and its set of ride channels. */
sealed class ChatStateEvent : ViewEvent {
    data object Connecting : ChatStateEvent()

    data object Connected : ChatStateEvent()

    data object Disconnecting : ChatStateEvent()

    data object Disconnected : ChatStateEvent()

    /** The user's channels that belong to active rides, each with its ride's order id. */
    data class ChannelsLoaded(val channels: List<ChannelWithOrderId>) : ChatStateEvent()

    /** A channel of a ride that the state did not hold yet. */
    data class ChannelAdded(val orderId: String, val channel: ChatInteractor.Channel) : ChatStateEvent()

    data class ChannelRemoved(val channelId: String) : ChatStateEvent()

    /** A ride's chat is opened on channelId, before the channel itself has been fetched. */
    data class ShowMessage(val orderId: String, val channelId: String) : ChatStateEvent()
}

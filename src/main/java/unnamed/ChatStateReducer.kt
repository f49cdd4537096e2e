// Written from its callers: ActionReducer8 (the home screen's chatState slice: tracer.trace(action, ChatStateReducer),
// ChatStateReducer.reduceState(action, state.chatState)) and the events ChatReducer dispatches (ChatStateEvent: the
// connection and the set of ride channels; ChatEvent: one channel's events, each naming its channelId).
package unnamed

/** The chat part of the home screen: the session's connection and its ride channels. */
object ChatStateReducer : ActionReducer<Action, ChatState> {
    override fun reduce(action: Action, state: ChatState): ChatState = when (action) {
        ChatStateEvent.Connecting -> state.copy(connectionState = ChatConnectionState.Connecting)
        ChatStateEvent.Connected -> state.copy(connectionState = ChatConnectionState.Connected)
        ChatStateEvent.Disconnecting -> state.copy(connectionState = ChatConnectionState.Disconnecting)
        ChatStateEvent.Disconnected -> state.copy(connectionState = ChatConnectionState.Disconnected)
        // Channels already held keep their state; the others come in online.
        is ChatStateEvent.ChannelsLoaded -> state.copy(chatChannels = state.chatChannels + action.channels
            .filter { loaded -> state.chatChannels.none { it.channelId == loaded.channel.id } }
            .map { ChatChannelState(it.orderId, it.channel.id, connectionState = ChannelState.Online(it.channel)) })
        is ChatStateEvent.ChannelAdded ->
            if (state.chatChannels.any { it.channelId == action.channel.id }) state
            else state.copy(chatChannels = state.chatChannels +
                ChatChannelState(action.orderId, action.channel.id, connectionState = ChannelState.Online(action.channel)))
        is ChatStateEvent.ChannelRemoved -> state.copy(chatChannels = state.chatChannels.filterNot { it.channelId == action.channelId })
        // The chat opens on a channel still being created; UpdateConnectionState brings it online.
        is ChatStateEvent.ShowMessage ->
            if (state.chatChannels.any { it.channelId == action.channelId }) state
            else state.copy(chatChannels = state.chatChannels + ChatChannelState(action.orderId, action.channelId))
        // A channel's own events go to its channel.
        is ChatEvent -> state.copy(chatChannels = state.chatChannels.map {
            if (it.channelId == action.channelId) OrderStateReducer3.reduce(action, it) else it
        })
        else -> state
    }
}

package unnamed

/**
 * HomeScreen's chat part: the connection of the chat session and the channels of the rides. Starts disconnected.
 */
data class ChatState(
    val connectionState: ChatConnectionState = ChatConnectionState.Disconnected,
    val chatChannels: List<ChatChannelState> = emptyList(),
)

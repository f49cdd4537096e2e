package unnamed

/**
 * HomeScreen's chat part: the connection of the chat session. Starts disconnected.
 */
data class ChatState(
    val connectionState: ChatConnectionState = ChatConnectionState.Disconnected
)

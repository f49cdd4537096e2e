/*
 * Describes one order's chat channel: driver status, connection, loaded and unsent messages,
 * typing flag and draft input, with defaults for a channel being created.
 */
package unnamed

data class ChatChannelState(
    val orderId: String,
    val channelId: String,
    val driverChatStatus: DriverChatStatus = DriverChatStatus.OFFLINE,
    val connectionState: ChannelState = ChannelState.Creating,
    val messages: List<ChatMessage> = emptyList(),
    val messagesState: Result4 = Result4.Loading,
    val unsentMessages: List<UnsentMessage> = emptyList(),
    val isDriverTyping: Boolean = false,
    val input: String = "",
)

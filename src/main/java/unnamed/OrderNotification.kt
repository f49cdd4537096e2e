// Written from its callers: ChatReducer (a driver's message arrived in the chat of a ride whose chat is not open) and
// ChatNotificationReducer (reads order and message; takes EventMarker2 events).
package unnamed

/** Notices about a ride shown inside the app. */
sealed class OrderNotification : EventMarker2 {
    /** message arrived, unread, in order's chat while another chat (or none) is open. */
    data class NewChatMessage(val order: Order, val message: ChatMessage.Received) : OrderNotification()
}

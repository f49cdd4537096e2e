// Written from its callers: NotificationActionHandler (builds the ids of a chat push), OrderNotificationFactory (puts
// them into the chat screen's intent as chat_id and order_id).
package unnamed

object ChatPayload {
    /** The ids a chat notification opens: the order's and the chat's own. */
    data class Ids(val orderId: String, val chatId: String)
}

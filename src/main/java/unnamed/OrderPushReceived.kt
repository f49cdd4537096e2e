// Written from its callers: ChatReducer (a push about a ride reached the app; a chat push clears that ride's chat
// notifications). Nothing in the build sends it yet.
package unnamed

/** A push about a ride arrived. */
data class OrderPushReceived(val push: OrderPush) : Action2

/** What such a push is about, and the ride it names (if any). */
data class OrderPush(val type: PushType, val orderId: String?)

enum class PushType { Chat }

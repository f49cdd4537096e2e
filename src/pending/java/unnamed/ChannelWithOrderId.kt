package unnamed

/**
 * Pairs a channel with an order id. Data-class equality compares both.
 */
data class ChannelWithOrderId(
    val channel: Channels.Channel,
    val orderId: String
)

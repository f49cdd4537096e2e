/*
 * Pairs a chat interactor channel with an order id string.
 */
package unnamed

data class ChannelWithOrderId(
    val channel: ChatInteractor.Channel,
    val orderId: String
)

/*
 * Builds OrderDetails from app state in one of two shapes: when order history carries an id, from
 * the matching history item and deferred feedback; otherwise from the tracked-order snapshot for
 * the given context.
 */
package unnamed

object OrderDetailsMapper {
  @JvmStatic
  fun buildOrderDetails(
    state: AppState,
    orderContext: OrderContext?,
  ): OrderDetails? {
    val user = state.getOrderUser()
    val orderHistory = state.getOrderHistory()
    // The context is needed here only when history gives no transaction state; a null context then
    // throws IllegalArgumentException from requireNotNull.
    val transactionState =
      orderHistory?.transactionState
        ?: state.getTrackingState(requireNotNull(orderContext))?.let {
          (it.modalState as? MapScreenState.RideDetails)?.transactionState
        }
    // True exactly when no order history exists, in both result shapes.
    val isAdmin = orderHistory == null
    // With an id present the function always returns inside this block, so the snapshot branch
    // below is never reached.
    state.getOrderHistory()
      ?.orderId
      ?.let { orderId ->
        val feedback =
          state.entryState()
            ?.deferredFeedbackRecords
            ?.find { it.order_id == orderId }

        val orderItem =
          state.getOrderHistoryContext()
            ?.itemsState
            ?.items
            ?.find {
              it.data.id == orderId
            }

        // An order without a matching history item yields no details.
        return orderItem?.let {
          OrderDetails(
            user = user,
            item = orderItem,
            snapshot = null,
            feedbackRecord = feedback,
            transactionState = transactionState,
            isAdmin = isAdmin,
          )
        }
      }
    // Reached when history or its id is missing; orderContext must then be non-null or
    // requireNotNull throws.
    val orderDetails =
      OrderDetails(
        user = user,
        item = null,
        snapshot = state.getTrackedOrder(requireNotNull(orderContext)),
        feedbackRecord = null,
        transactionState = transactionState,
        isAdmin = isAdmin,
      )
    return orderDetails
  }
}

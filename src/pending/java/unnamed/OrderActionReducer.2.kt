package unnamed

// The rest of OrderActionReducer (src/main/java/unnamed/OrderActionReducer.kt), as the first commit wrote it: the
// orders poll's summary branch, which turns finished orders into OrderUpdate.Changed through the orders updater.
// Waiting: OrderSummary (pending; it has activeOrders/ongoingPaymentOrders, not the historyOrders read here),
// AppState.hasPendingConfirmation, CompactSet (in no file), BranchFunction case 12 (the callback: a success is
// OrderUpdate.Changed, a failure is logged). Join known: interactor.loadFinishedOrders is OrdersUpdatable.update
// (same four arguments, the callback takes Result<OrdersState2>).

/* In OrderActionReducer.isRelevant's when:
            is OrderSummary -> {
                // Summaries are ignored while a confirmation is pending.
                if (!appState.hasPendingConfirmation()) {
                    val nextActiveOrders = orderAction.activeOrders
                    val orderTariff = appState.getOrderTariff()
                    val currentActiveOrders = orderTariff?.activeOrders.orEmpty()
                    val nextHistoryOrders = orderAction.historyOrders
                    val pendingPaymentOrders = orderTariff?.historyOrders.orEmpty().filter { it.isPaymentPending() }

                    val currentActiveOrderIds = currentActiveOrders.collectIds()
                    val nextActiveOrderIds = nextActiveOrders.collectIds()
                    // Ids active before but missing from the new active list count as finished.
                    val archivedOrderIds = currentActiveOrderIds - nextActiveOrderIds

                    val nextHistoryOrderIds = nextHistoryOrders.collectIds()
                    val pendingPaymentOrderIds = CompactSet<OrderId>(null)
                    for (pendingOrder in pendingPaymentOrders) {
                        pendingPaymentOrderIds.add(pendingOrder.orderId)
                    }
                    // Orders pending payment that are absent from the new history also count as
                    // finished.
                    val completedOrderIds = pendingPaymentOrderIds - nextHistoryOrderIds

                    val finishedOrderIds = archivedOrderIds + completedOrderIds
                    // With nothing finished the new lists are dispatched directly, history
                    // converted with toTerminated; otherwise the interactor loads the finished
                    // orders first.
                    if (finishedOrderIds.isEmpty()) {
                        val ordersState = OrdersState(nextActiveOrders, nextHistoryOrders.map { it.toTerminated() })
                        dispatch(OrderUpdate.Changed(ordersState))
                    } else {
                        interactor.loadFinishedOrders(nextActiveOrders, nextHistoryOrders, finishedOrderIds, BranchFunction(12, this))
                    }
                }
            }
*/

/* After isRelevant:
    companion object {
        @JvmStatic
        fun List<Order>.collectIds(): CompactSet<OrderId> {
            val group = CompactSet<OrderId>(null)
            for (element in this) {
                group.add(element.id)
            }
            return group
        }
    }
*/

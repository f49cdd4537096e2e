// The history page's load into the past orders (OrderStateReducer2 hands it OrderHistoryState2.LoadSucceeded). Its
// reduce is written (the first commit declares none): the loaded page and the history's stored items join the past
// orders, those already held winning on a shared id, sorted by descriptorFactory: SortComparators' date order
// (SortComparators.byDate, the class's one shared instance, where the line names the class) reversed, so the latest
// sort date comes first and orders without one ahead of all.
package unnamed

class ServiceProviderFactory : Reducer<OrderHistoryState2.LoadSucceeded, OrdersState, AppState> {

    override fun reduce(action: OrderHistoryState2.LoadSucceeded, substate: OrdersState, context: AppState): OrdersState {
        // Without stored history items, the loaded page joins alone.
        val historyItems: List<com.ixratia.app.obj.OrderHistoryItem> =
            context.getOrderHistoryContext()?.itemsState?.items.orEmpty()

        val processedOrders = action.response.items
            .plus(historyItems)
            .map { it.data.toTerminated() }

        // Existing past orders come first, so distinctBy keeps them over loaded items with the same id.
        val pastOrders = substate.terminatedOrders
            .plus(processedOrders)
            .asSequence()
            .distinctBy { it.id }
            .sortedWith(descriptorFactory)
            .toList()

        return OrdersState.create(substate.activeOrders, pastOrders)
    }

    companion object {

        /**
         * Built once per class load, wrapping SortComparators in a ReverseComparator.
         */
        @JvmField
        val descriptorFactory = ReverseComparator(SortComparators.byDate)
    }
}

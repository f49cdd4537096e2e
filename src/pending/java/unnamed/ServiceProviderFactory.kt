// Waits: it declares no reduce (the history page's load into the past orders, whose body is lost, stands in
// OrderStateReducer2's LoadSucceeded branch), and SortComparators is pending (TreeNode in no file).
package unnamed

class ServiceProviderFactory : Reducer<OrderHistoryState2.LoadSucceeded, OrdersState, AppState> {

    companion object {

        /**
         * Built once per class load, wrapping SortComparators in a ReverseComparator.
         */
        @JvmField
        val descriptorFactory = ReverseComparator(SortComparators)
    }
}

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

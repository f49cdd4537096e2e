package unnamed

import com.ixratia.app.obj.OrderHistoryItem

sealed class OrderHistoryState2 : HasOrderId {

    data object StartLoading : OrderHistoryState2(), Identifiable

    data class LoadSucceeded(val response: PageResult) : OrderHistoryState2(), LoadStateProvider, FlowEvent

    data class LoadFailed(val error: Throwable) : OrderHistoryState2()

    /**
     * Carries already loaded items; Identifiable like StartLoading and a LoadStateProvider like
     * LoadSucceeded.
     */
    data class RestorePreloaded(val items: List<OrderHistoryItem>) : OrderHistoryState2(), Identifiable, LoadStateProvider

}

package unnamed

import com.ixratia.app.obj.OrderHistoryItem

sealed class OrderHistoryState2 : HasOrderId, Action2 {

    data object StartLoading : OrderHistoryState2()

    data class LoadSucceeded(val response: PageResult<OrderHistoryItem>) : OrderHistoryState2(), LoadStateProvider, FlowEvent

    data class LoadFailed(val error: Throwable) : OrderHistoryState2()

    /**
     * Carries already loaded items; a LoadStateProvider like LoadSucceeded. (The first commit also
     * marked it and StartLoading with a name, Identifiable, that is a token holder's elsewhere.)
     */
    data class RestorePreloaded(val items: List<OrderHistoryItem>) : OrderHistoryState2(), LoadStateProvider

}

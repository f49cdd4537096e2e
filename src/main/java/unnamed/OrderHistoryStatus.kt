package unnamed

/**
 * Where loading the next page of the order history stands: a request in flight, or the last one
 * failed with [Failed.error].
 */
sealed class OrderHistoryStatus {
    data object Loading : OrderHistoryStatus()

    data class Failed(val error: Throwable) : OrderHistoryStatus()
}

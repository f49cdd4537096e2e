package unnamed

class RateDetailsFetcher(
    val interactor: OrderActionsImpl,
    val orderId: String
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument is ignored, and the call runs in the caller's context.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = interactor.passengerApi.getRatePopover(orderId)
}

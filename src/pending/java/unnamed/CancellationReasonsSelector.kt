package unnamed

/**
 * Yields null whenever the order-history root is another modal type.
 */
object CancellationReasonsSelector : (ApplicationState) -> HomeModalState.CancellationReasons? {
    override fun invoke(state: ApplicationState): HomeModalState.CancellationReasons? =
        state.getOrderHistoryRoot() as? HomeModalState.CancellationReasons
}

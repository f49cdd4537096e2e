/*
 * Yields the order-history root only when it is the cancellation-reasons state, otherwise null.
 */
package unnamed

object CancellationReasonsSelector : (ApplicationState) -> ScreenState5.CancellationReasons? {
    override fun invoke(state: ApplicationState): ScreenState5.CancellationReasons? =
        state.getOrderHistoryRoot() as? ScreenState5.CancellationReasons
}

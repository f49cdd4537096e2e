// The rest of RideHistorySection: the ride details modal, which waits for RideDetailsScreen (pending) and TK0, the
// first commit's factory that builds it (TK0(activity, 0, this): the details screen over the section). When they
// come in, these lines go back into RideHistorySection.
package unnamed

internal class RideHistorySection {
    private val stateRenderer: ModalContentHost<RideScreenState2.RideDetails>

    init {
        // The ride details modal lives as long as the section's lifecycle.
        stateRenderer = ModalContentHost(lifecycle, TK0(activity, 0, this))

        // The first commit's lambdas C2(4), E2(2) and v1(11, this), lost: the history modal's own modal (the ride
        // details), keyed by its class, goes to stateRenderer.
        bindDistinct(
            this,
            { it.getOrderHistoryContext() },
            { history -> history?.modalState?.let { it::class } },
            { history -> stateRenderer.show(history?.modalState as? RideScreenState2.RideDetails) },
        )
    }
}

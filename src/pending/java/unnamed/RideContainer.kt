package unnamed

import android.view.ViewGroup

class RideContainer(
    val rideContext: RideContext,
    container: ViewGroup
): ContainerController(container, null) {

    override val isInteractive = true

    /**
     * Each call builds a new RideContentHolder that shares this container's rideContext.
     */
    override fun createContentView(contentContainer: ViewGroup): InflatedViewHolder =
        RideContentHolder(rideContext, contentContainer)

    override fun reportReady() {
        ActionDispatcher.dispatch(EmptyContextHolder)
    }
}

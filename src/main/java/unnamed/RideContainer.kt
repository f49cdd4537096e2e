package unnamed

import android.view.ViewGroup

/**
 * The see-all sheet over the confirmation sheet (its modal for the booking's AddressResult.SeeAll). The first
 * commit's ContainerController is ModalScreen (isInteractive, createContentView and reportReady are its
 * isDismissable, createContent and logScreenView), and its RideContentHolder(rideContext, container) is
 * BottomSheetSeeAllView.
 */
class RideContainer(
    val rideContext: RideContext,
    container: ViewGroup
): ModalScreen(container, null) {

    override val isDismissable = true

    /**
     * Each call builds a new BottomSheetSeeAllView that shares this container's rideContext.
     */
    override fun createContent(contentContainer: ViewGroup): InflatedViewHolder =
        BottomSheetSeeAllView(rideContext, contentContainer)

    override fun logScreenView() {
        ActionDispatcher.dispatch(EmptyContextHolder)
    }
}

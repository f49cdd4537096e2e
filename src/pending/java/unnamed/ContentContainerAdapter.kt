package unnamed

import android.view.ViewGroup

class ContentContainerAdapter(
    containerView: ViewGroup,
    payDebtHeaderHeight: Int?
) : SheetController(containerView, payDebtHeaderHeight) {

    /**
     * A new PayDebtNotifySheet is inflated into the given container on each call.
     */
    override fun createViewHolder(contentContainer: ViewGroup): InflatedViewHolder {
        val sheet = PayDebtNotifySheet(contentContainer)
        return sheet
    }

    /**
     * Closing is reported through the global dispatcher rather than handled here.
     */
    override fun onClosed() {
        ActionDispatcher.dispatch(MainScreenAction.ClosePayDebtSheet)
    }
}

// The home screen's host of the pay-debt notice (HomeScreen). Its base, SheetController(container, headerHeight) with
// createViewHolder and onClosed, is the build's ModalScreen (createContent, and logScreenView, told when the user
// dismisses it: the notice is not dismissable, as ActionReducer8 keeps it on a back press); the header height has no
// counterpart there and goes unused. The pending SheetController is another class of that name.
package unnamed

import android.view.ViewGroup

class ContentContainerAdapter(
    containerView: ViewGroup,
    payDebtHeaderHeight: Int?
) : ModalScreen(containerView, null) {

    /**
     * A new PayDebtNotifySheet is inflated into the given container on each call.
     */
    override fun createContent(contentContainer: ViewGroup): InflatedViewHolder {
        return PayDebtNotifySheet(contentContainer)
    }

    /**
     * Closing is reported through the global dispatcher rather than handled here.
     */
    override fun logScreenView() {
        ActionDispatcher.dispatch(MainScreenAction.ClosePayDebtSheet)
    }
}

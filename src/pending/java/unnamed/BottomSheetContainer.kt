/*
 * Bottom sheet container that inflates BottomSheetContent with the given listener.
 */
package unnamed

import android.view.ViewGroup

class BottomSheetContainer(
    container: ViewGroup,
    val listener: ServiceDetailsSelector
) : BaseSheetContainer(container, null) {
    
    /**
     * Fixed at true, so isDismissible always returns true.
     */
    val dismissible: Boolean = true
    
    override fun createDialogContent(contentContainer: ViewGroup): InflatedViewHolder {
        return BottomSheetContent(contentContainer, listener)
    }
    
    override fun isDismissible(): Boolean {
        return dismissible
    }
    
    /**
     * Dismissal only dispatches EmptyContextHolder through ActionDispatcher.
     */
    override fun dismissSheet() {
        ActionDispatcher.dispatch(EmptyContextHolder)
    }
}

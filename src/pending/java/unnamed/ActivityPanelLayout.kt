package unnamed

import android.app.Activity
import android.view.ViewGroup

class ActivityPanelLayout(
    private val activity: Activity,
    container: ViewGroup,
    private val sheetState: ContextDetails?
) : PanelLayout(container, null) {
    override fun createContentView(contentContainer: ViewGroup): InflatedViewHolder {
        return PassengerPickerView(
            context = activity,
            root = contentContainer,
            sheetState = sheetState
        )
    }

    override val isDismissible: Boolean = true

    /**
     * Dispatches an empty context every time the panel is entered.
     */
    override fun onEnter() {
        ActionDispatcher.dispatch(EmptyContextHolder.INSTANCE)
    }

    /**
     * Hides the soft keyboard so it does not stay open after the panel detaches.
     */
    override fun onDetach() {
        ViewHelpers.hideKeyboardIn(activity)
    }
}

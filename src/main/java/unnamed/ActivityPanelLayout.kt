package unnamed

import android.app.Activity
import android.view.ViewGroup

// The passenger picker's modal over the booking (the confirmation sheet's passengerFlow). The first commit's
// PanelLayout is ModalScreen (createContentView, isDismissible, onEnter and onDetach are its createContent,
// isDismissable, logScreenView and clearFocus, as RideModalView has them).
class ActivityPanelLayout(
    private val activity: Activity,
    container: ViewGroup,
    private val sheetState: ContextDetails
) : ModalScreen(container, null) {
    override fun createContent(contentContainer: ViewGroup): InflatedViewHolder {
        return PassengerPickerView(
            activity = activity,
            container = contentContainer,
            pickerContext = sheetState
        )
    }

    override val isDismissable: Boolean = true

    /**
     * Dispatches an empty context every time the panel is entered.
     */
    override fun logScreenView() {
        ActionDispatcher.dispatch(EmptyContextHolder)
    }

    /**
     * Hides the soft keyboard so it does not stay open after the panel detaches.
     */
    override fun clearFocus() {
        activity.hideKeyboardIn()
    }
}
